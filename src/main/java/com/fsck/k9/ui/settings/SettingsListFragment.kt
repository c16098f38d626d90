/*
 * Fragment whose SettingsViewModel is resolved on first read, with the fragment passed in the
 * holder declared below, and kept in this fragment's own store.
 */
package com.fsck.k9.ui.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`

class SettingsListFragment : Fragment() {
  val viewModel by lazy {
    `Http2Connection$ReaderRunnable`(22, this, `SettingsListFragment$special$$inlined$inject$default$1`(this))() as SettingsViewModel
  }
}

class `SettingsListFragment$special$$inlined$inject$default$1`(@JvmField val `$this_inject`: Fragment)

class SettingsViewModel : ViewModel()
