/*
 * A dialog whose view model is resolved on first read, with the dialog wrapped in a
 * FragmentHolder, and kept in the dialog's own store.
 */
package app.k9mail.feature.settings.import_.ui

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import app.k9mail.FragmentHolder
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`

class PickAppDialogFragment : DialogFragment() {
  val viewModel by lazy {
    `Http2Connection$ReaderRunnable`(1, this, FragmentHolder(this))() as PickAppViewModel
  }
}

class PickAppViewModel : ViewModel()
