/*
 * Fragment whose view model is resolved on first read, with the fragment passed in the holder
 * declared below. The view model is kept in the fragment's own store rather than its activity's.
 */
package com.fsck.k9.ui.managefolders

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`

class FolderSettingsFragment : Fragment() {
  val viewModel by lazy {
    `Http2Connection$ReaderRunnable`(8, this, `FolderSettingsFragment$special$$inlined$inject$default$1`(this))() as FolderSettingsViewModel
  }
}

class `FolderSettingsFragment$special$$inlined$inject$default$1`(@JvmField val `$this_inject`: Fragment)

class FolderSettingsViewModel : ViewModel()
