/*
 * Same shape as LegacyMessageListFragment: a formatter built around this fragment, plus the
 * message list and recent changes view models kept in its own store.
 */
package com.fsck.k9.ui.messagelist

import androidx.fragment.app.Fragment
import app.k9mail.legacy.ui.folder.FolderNameFormatter
import net.thunderbird.feature.changelog.internal.RecentChangesViewModel
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`
import org.koin.core.parameter.parametersOf

class MessageListFragment : Fragment() {
  /**
   * Shared by the two view-model lookups; building it resolves nothing.
   */
  private val inject = `MessageListFragment$special$$inlined$inject$default$1`(this)

  val folderNameFormatter by lazy {
    `Http2Connection$ReaderRunnable`(16, this, { parametersOf(this) })() as FolderNameFormatter
  }
  /**
   * MessageListViewModel is declared in LegacyMessageListFragment.kt of this package.
   */
  val viewModel by lazy { `Http2Connection$ReaderRunnable`(17, this, inject)() as MessageListViewModel }
  val recentChangesViewModel by lazy { `Http2Connection$ReaderRunnable`(18, this, inject)() as RecentChangesViewModel }
}

class `MessageListFragment$special$$inlined$inject$default$1`(@JvmField val `$this_inject`: Fragment)
