/*
 * Activity that gets, on its first read, a new FoldableStateObserver whose parameter is this
 * activity, passed through parametersOf in a lambda.
 */
package com.fsck.k9.activity

import androidx.activity.ComponentActivity
import app.k9mail.core.ui.compose.common.window.FoldableStateObserver
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`
import org.koin.core.parameter.parametersOf

/** The launcher. */
class MessageHomeActivity : ComponentActivity() {
  val foldableStateObserver by lazy {
    `Http2Connection$ReaderRunnable`(3, this, { parametersOf(this) })() as FoldableStateObserver
  }
}
