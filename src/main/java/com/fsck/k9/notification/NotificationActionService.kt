/*
 * Service that uses the single app-wide coroutine scope, found by the AppCoroutineScope qualifier,
 * and refuses binding.
 */
package com.fsck.k9.notification

import android.app.Service
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`
import org.koin.core.qualifier.StringQualifier

class NotificationActionService : Service() {
  val coroutineScope by lazy {
    `Http2Connection$ReaderRunnable`(5, this, StringQualifier("AppCoroutineScope"))() as CoroutineScope
  }

  /**
   * Returning null means clients cannot bind to it.
   */
  override fun onBind(intent: Intent?) = null
}
