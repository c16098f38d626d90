package com.fsck.k9.ui.messagesource

import androidx.compose.runtime.`GapPending$keyMap$2`
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`

class MessageHeadersFragment : Fragment() {
  val viewModel by lazy {
    `Http2Connection$ReaderRunnable`(19, this, `GapPending$keyMap$2`(this))() as MessageHeadersViewModel
  }
}

class MessageHeadersViewModel : ViewModel()
