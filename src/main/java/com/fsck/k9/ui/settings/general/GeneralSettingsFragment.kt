/*
 * Fragment whose view model is resolved on first read, with the fragment passed in the holder
 * declared below, and kept in this fragment's own store.
 */
package com.fsck.k9.ui.settings.general

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`

class GeneralSettingsFragment : Fragment() {
  val viewModel by lazy {
    `Http2Connection$ReaderRunnable`(26, this, `GeneralSettingsFragment$special$$inlined$inject$default$1`(this))() as GeneralSettingsViewModel
  }
}

class `GeneralSettingsFragment$special$$inlined$inject$default$1`(@JvmField val `$this_inject`: Fragment)

class GeneralSettingsViewModel : ViewModel()
