package com.fsck.k9.activity.setup

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import coil3.gif.`GifDecoder$$ExternalSyntheticLambda0`
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`

class AccountSetupComposition : ComponentActivity() {
  val viewModel by lazy {
    `Http2Connection$ReaderRunnable`(4, this, `GifDecoder$$ExternalSyntheticLambda0`(intent))() as AccountSetupCompositionViewModel
  }
}

class AccountSetupCompositionViewModel(val intent: Intent) : ViewModel()
