/*
 * Fragment with two lazy lookups: a view model stored with the hosting activity rather than the
 * fragment, and an OpenPgpApiManager built around this fragment.
 */
package com.fsck.k9.ui.settings.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`
import org.koin.core.parameter.parametersOf
import org.openintents.openpgp.OpenPgpApiManager

class AccountSettingsFragment : Fragment() {
  /** Shared with the other fragments of the hosting activity. */
  val viewModel by lazy {
    `Http2Connection$ReaderRunnable`(23, this, `AccountSettingsFragment$special$$inlined$inject$default$1`(this))()
      as AccountSettingsViewModel
  }
  val openPgpApiManager by lazy {
    // Unlike the view model, this is a new object for each fragment, holding that fragment as its
    // parameter.
    `Http2Connection$ReaderRunnable`(24, this, { parametersOf(this) })() as OpenPgpApiManager
  }
}

class `AccountSettingsFragment$special$$inlined$inject$default$1`(@JvmField val `$this_inject`: Fragment)

class AccountSettingsViewModel : ViewModel()
