/*
 * Fragment with two lazy lookups: a FolderIconProvider built around this fragment, and a view
 * model kept in this fragment's own store.
 */
package com.fsck.k9.ui.messagedetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.k9mail.legacy.ui.folder.FolderIconProvider
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`
import org.koin.core.parameter.parametersOf

class MessageDetailsFragment : Fragment() {
  val folderIconProvider by lazy {
    // The factory makes a new provider on every lookup, but the lazy property makes that one per
    // fragment.
    `Http2Connection$ReaderRunnable`(11, this, { parametersOf(this) })() as FolderIconProvider
  }
  val viewModel by lazy {
    `Http2Connection$ReaderRunnable`(12, this, `MessageDetailsFragment$special$$inlined$inject$default$1`(this))()
      as MessageDetailsViewModel
  }
}

class `MessageDetailsFragment$special$$inlined$inject$default$1`(@JvmField val `$this_inject`: Fragment)

class MessageDetailsViewModel : ViewModel()
