package app.k9mail.feature.settings.import_.ui

import androidx.compose.runtime.`GapPending$keyMap$2`
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`

class PickAppDialogFragment : DialogFragment() {
  val viewModel by lazy {
    `Http2Connection$ReaderRunnable`(1, this, `GapPending$keyMap$2`(this))() as PickAppViewModel
  }
}

class PickAppViewModel : ViewModel()
