/*
 * Fragment whose view model is resolved on first read and kept in the fragment's own store.
 */
package com.fsck.k9.ui.messageview

import androidx.fragment.app.Fragment
import net.thunderbird.feature.mail.message.reader.api.ui.MessageReaderViewContract.ViewModel
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`

class MessageViewFragment : Fragment() {
  val viewModel by lazy {
    // ViewModel here is the MessageReaderViewContract class imported above, not the androidx base
    // class.
    `Http2Connection$ReaderRunnable`(21, this, `MessageViewFragment$special$$inlined$inject$default$1`(this))() as ViewModel
  }
}

class `MessageViewFragment$special$$inlined$inject$default$1`(@JvmField val `$this_inject`: Fragment)
