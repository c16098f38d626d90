package com.fsck.k9.ui.settings.export

import androidx.compose.runtime.`GapPending$keyMap$2`
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`

class SettingsExportFragment : Fragment() {
  val viewModel by lazy {
    `Http2Connection$ReaderRunnable`(25, this, `GapPending$keyMap$2`(this))() as SettingsExportViewModel
  }
}

class SettingsExportViewModel : ViewModel()
