package com.fsck.k9.ui.endtoend

import androidx.activity.ComponentActivity
import coil3.gif.`GifDecoder$$ExternalSyntheticLambda0`
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`

class AutocryptKeyTransferActivity : ComponentActivity() {
  val presenter by lazy {
    `Http2Connection$ReaderRunnable`(7, this, `GifDecoder$$ExternalSyntheticLambda0`(this))() as AutocryptKeyTransferPresenter
  }
}

class AutocryptKeyTransferPresenter(val parameter: Any)
