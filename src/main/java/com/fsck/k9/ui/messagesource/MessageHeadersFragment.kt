/*
 * Fragment whose view model, looked up on first read with the fragment in a FragmentHolder, stays
 * in the fragment's own store.
 */
package com.fsck.k9.ui.messagesource

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.k9mail.FragmentHolder
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`

class MessageHeadersFragment : Fragment() {
  val viewModel by lazy {
    `Http2Connection$ReaderRunnable`(19, this, FragmentHolder(this))() as MessageHeadersViewModel
  }
}

class MessageHeadersViewModel : ViewModel()
