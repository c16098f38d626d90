/*
 * Activity whose view model is built from the activity's own Intent and kept in the activity's
 * store.
 */
package com.fsck.k9.activity.setup

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`
import org.koin.core.parameter.parametersOf

class AccountSetupComposition : ComponentActivity() {
  val viewModel by lazy {
    // Read lazily, so intent is the one the activity was started with.
    `Http2Connection$ReaderRunnable`(4, this, { parametersOf(intent) })() as AccountSetupCompositionViewModel
  }
}

class AccountSetupCompositionViewModel(val intent: Intent) : ViewModel()
