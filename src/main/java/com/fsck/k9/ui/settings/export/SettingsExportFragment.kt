/*
 * Fragment whose view model, looked up on first read with the fragment in a FragmentHolder, stays
 * in the fragment's own store.
 */
package com.fsck.k9.ui.settings.export

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.k9mail.FragmentHolder
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`

class SettingsExportFragment : Fragment() {
  val viewModel by lazy {
    `Http2Connection$ReaderRunnable`(25, this, FragmentHolder(this))() as SettingsExportViewModel
  }
}

class SettingsExportViewModel : ViewModel()
