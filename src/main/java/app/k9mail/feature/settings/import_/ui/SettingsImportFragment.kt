/*
 * A fragment whose view model is resolved on first read, with the fragment passed in the holder
 * declared below, and kept in the fragment's own store.
 */
package app.k9mail.feature.settings.import_.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`

class SettingsImportFragment : Fragment() {
  val viewModel by lazy {
    `Http2Connection$ReaderRunnable`(2, this, `SettingsImportFragment$special$$inlined$inject$default$1`(this))() as SettingsImportViewModel
  }
}

class `SettingsImportFragment$special$$inlined$inject$default$1`(@JvmField val `$this_inject`: Fragment)

class SettingsImportViewModel : ViewModel()
