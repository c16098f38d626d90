/*
 * Activity that gets, on first read, a new presenter built around itself; the presenter only keeps
 * that value.
 */
package com.fsck.k9.ui.endtoend

import androidx.activity.ComponentActivity
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`
import org.koin.core.parameter.parametersOf

class AutocryptKeyTransferActivity : ComponentActivity() {
  val presenter by lazy {
    `Http2Connection$ReaderRunnable`(7, this, { parametersOf(this) })() as AutocryptKeyTransferPresenter
  }
}

class AutocryptKeyTransferPresenter(val parameter: Any)
