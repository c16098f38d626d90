/*
 * Runs one task chosen by an integer tag that is fixed at construction, and casts the two untyped
 * fields, reader and target, to whatever that task expects. Tag 0 drives an HTTP/2 frame loop over
 * a connection, and its finally block closes both the connection and the reader whether the loop
 * ends cleanly or throws. Most other tags get an instance from Koin: either a view model bound to
 * a ViewModelStore, or a plain scoped dependency looked up with a parameters lambda or a string
 * qualifier. Tag 28 returns a message string, and any unlisted tag passes a RemoteFolder to a
 * callback held in reader. A tag paired with the wrong argument types fails with
 * ClassCastException only when invoke runs, not at construction.
 */
package okhttp3.internal.http2

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import app.k9mail.FragmentHolder
import app.k9mail.K9App
import app.k9mail.core.ui.compose.common.window.FoldableStateObserver
import app.k9mail.feature.settings.import_.ui.PickAppDialogFragment
import app.k9mail.feature.settings.import_.ui.PickAppViewModel
import app.k9mail.feature.settings.import_.ui.SettingsImportFragment
import app.k9mail.feature.settings.import_.ui.`SettingsImportFragment$special$$inlined$inject$default$1`
import app.k9mail.feature.settings.import_.ui.SettingsImportViewModel
import app.k9mail.legacy.ui.folder.FolderIconProvider
import app.k9mail.legacy.ui.folder.FolderNameFormatter

import com.fsck.k9.activity.MessageHomeActivity
import com.fsck.k9.activity.setup.AccountSetupComposition
import com.fsck.k9.activity.setup.AccountSetupCompositionViewModel
import com.fsck.k9.message.html.DisplayHtml
import com.fsck.k9.notification.NotificationActionService
import com.fsck.k9.ui.choosefolder.ChooseFolderActivity
import com.fsck.k9.ui.endtoend.AutocryptKeyTransferActivity
import com.fsck.k9.ui.endtoend.AutocryptKeyTransferPresenter
import com.fsck.k9.ui.managefolders.FolderSettingsFragment
import com.fsck.k9.ui.managefolders.`FolderSettingsFragment$special$$inlined$inject$default$1`
import com.fsck.k9.ui.managefolders.FolderSettingsViewModel
import com.fsck.k9.ui.managefolders.ManageFoldersFragment
import com.fsck.k9.ui.managefolders.`ManageFoldersFragment$special$$inlined$inject$default$1`
import com.fsck.k9.ui.managefolders.ManageFoldersViewModel
import com.fsck.k9.ui.messagedetails.MessageDetailsFragment
import com.fsck.k9.ui.messagedetails.`MessageDetailsFragment$special$$inlined$inject$default$1`
import com.fsck.k9.ui.messagedetails.MessageDetailsViewModel
import com.fsck.k9.ui.messagelist.LegacyMessageListFragment
import com.fsck.k9.ui.messagelist.`LegacyMessageListFragment$special$$inlined$inject$default$1`
import com.fsck.k9.ui.messagelist.MessageListFragment
import com.fsck.k9.ui.messagelist.`MessageListFragment$special$$inlined$inject$default$1`
import com.fsck.k9.ui.messagelist.MessageListViewModel
import com.fsck.k9.ui.messagesource.MessageHeadersFragment
import com.fsck.k9.ui.messagesource.MessageHeadersViewModel
import com.fsck.k9.ui.messageview.MessageContainerView
import com.fsck.k9.ui.messageview.MessageViewFragment
import com.fsck.k9.ui.messageview.`MessageViewFragment$special$$inlined$inject$default$1`
import com.fsck.k9.ui.settings.SettingsListFragment
import com.fsck.k9.ui.settings.`SettingsListFragment$special$$inlined$inject$default$1`
import com.fsck.k9.ui.settings.SettingsViewModel
import com.fsck.k9.ui.settings.account.AccountSettingsFragment
import com.fsck.k9.ui.settings.account.`AccountSettingsFragment$special$$inlined$inject$default$1`
import com.fsck.k9.ui.settings.account.AccountSettingsViewModel
import com.fsck.k9.ui.settings.export.SettingsExportFragment
import com.fsck.k9.ui.settings.export.SettingsExportViewModel
import com.fsck.k9.ui.settings.general.GeneralSettingsFragment
import com.fsck.k9.ui.settings.general.`GeneralSettingsFragment$special$$inlined$inject$default$1`
import com.fsck.k9.ui.settings.general.GeneralSettingsViewModel

import java.io.IOException

import kotlinx.coroutines.CoroutineScope

import net.thunderbird.core.logging.file.FileLogSink
import net.thunderbird.feature.changelog.internal.RecentChangesViewModel
import net.thunderbird.feature.mail.folder.api.RemoteFolder
import net.thunderbird.feature.mail.message.reader.api.ui.MessageReaderViewContract.ViewModel

import okhttp3.internal.closeQuietly

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.openintents.openpgp.OpenPgpApiManager

/**
 * Runs one of several small tasks chosen by [classId]. Task 0 reads and applies frames sent from
 * the peer until the input is exhausted, then closes the connection. The other tasks resolve
 * dependencies through Koin, build a message, or pass a folder to a callback.
 */
class `Http2Connection$ReaderRunnable` : () -> Any? {
  /**
   * Selects the branch in invoke. Values 0 through 28 each have their own branch, and every other
   * value, including negatives, falls to the callback branch.
   */
  @JvmField val classId: Int
  /**
   * Holds a different type for each tag: a frame reader, a fragment, an activity, a service, a
   * view, the application, a String or a callback. It is only cast inside invoke.
   */
  @JvmField val reader: Any?
  @JvmField val target: Any?

  constructor(connection: Http2Connection, reader: Http2Reader) {
    // The frame-loop constructor always uses tag 0, so invoke treats target as the Http2Connection
    // and reader as the Http2Reader.
    classId = 0
    target = connection
    this.reader = reader
  }

  /**
   * Stores the three values without checking them. Callers must pair each classId with the reader
   * and target types that its branch in invoke casts to.
   */
  constructor(classId: Int, reader: Any?, target: Any?) {
    this.classId = classId
    this.reader = reader
    this.target = target
  }

  /**
   * The result depends on the tag: Unit for tag 0 and for the callback branch, the resolved object
   * for the Koin branches, and a String for tag 28.
   */
  override fun invoke(): Any? {
    return when (classId) {
      0 -> {
        val connection = target as Http2Connection
        val frameReader = reader as Http2Reader
        // These defaults survive only if something other than an IOException escapes the try
        // block. The finally block then closes with INTERNAL_ERROR and a null cause, and the
        // exception still propagates out of invoke.
        var connectionErrorCode = ErrorCode.INTERNAL_ERROR
        var streamErrorCode = ErrorCode.INTERNAL_ERROR
        var errorException: IOException? = null
        try {
          // The peer must start with a SETTINGS frame.
          if (!frameReader.nextFrame(true, this)) {
            // Throwing inside the try lets the catch block below handle a missing preface exactly
            // like a read failure, so it ends with PROTOCOL_ERROR and this exception as the cause.
            throw IOException("Required SETTINGS preface not received")
          }
          // The loop body is empty because each nextFrame call reads and applies one frame. The
          // loop stops when a call returns false.
          while (frameReader.nextFrame(false, this)) {
          }
          // A clean end of input closes the connection with NO_ERROR and cancels any streams that
          // are still open.
          connectionErrorCode = ErrorCode.NO_ERROR
          streamErrorCode = ErrorCode.CANCEL
        } catch (e: IOException) {
          // Every IOException, including the missing preface, marks both the connection and the
          // streams as PROTOCOL_ERROR, and its cause is kept for close.
          connectionErrorCode = ErrorCode.PROTOCOL_ERROR
          streamErrorCode = ErrorCode.PROTOCOL_ERROR
          errorException = e
        } finally {
          // The connection is closed first with whichever codes the try or catch chose. The reader
          // is closed afterwards with closeQuietly, which does not let checked exceptions from
          // closing escape the finally block.
          connection.close(connectionErrorCode, streamErrorCode, errorException)
          frameReader.closeQuietly()
        }
        // The frame loop yields no value, so this branch returns Unit.
        Unit
      }
      1 -> {
        val fragment: Fragment = reader as PickAppDialogFragment
        // The store is taken from the fragment that the target holds, which must be a
        // PickAppDialogFragment. The extras and scope come from reader.
        val viewModelStore: ViewModelStore =
          ((target as FragmentHolder).fragment as PickAppDialogFragment).viewModelStore
        // The creation extras and Koin scope come from reader itself, even though the store comes
        // from the fragment that target holds.
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val koinScope: Scope = fragment.getKoinScope()
        // No key, qualifier or parameters are passed. Calls against the same ViewModelStore
        // therefore get the instance already held there for this class, instead of a new one.
        resolveViewModel(
          PickAppViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null,
        )
      }
      2 -> {
        val fragment: Fragment = reader as SettingsImportFragment
        // The store comes from the `$this_inject` property of the target object, while the extras
        // and scope come from reader. The same split is used by tags 8, 10, 12, 14, 15, 17, 18,
        // 21, 22 and 26.
        val viewModelStore: ViewModelStore =
          (target as `SettingsImportFragment$special$$inlined$inject$default$1`).`$this_inject`.viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val koinScope: Scope = fragment.getKoinScope()
        resolveViewModel(
          SettingsImportViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null,
        )
      }
      3 -> {
        val activity = reader as MessageHomeActivity
        @Suppress("UNCHECKED_CAST")
        val lambda = target as ParametersDefinition
        // A plain scope lookup with no ViewModelStore. The lambda in target supplies the
        // definition's parameters, and no qualifier is used. Tags 6, 7, 9, 11, 13, 16 and 24
        // follow the same pattern.
        activity.getKoinScope()
          .get(FoldableStateObserver::class, null, lambda)
      }
      4 -> {
        // Of the view-model branches, this is the only one that takes its store, extras and scope
        // all from one activity and also passes target's lambda as parameters.
        val activity: ComponentActivity = reader as AccountSetupComposition
        @Suppress("UNCHECKED_CAST")
        val lambda = target as ParametersDefinition
        val viewModelStore: ViewModelStore = activity.viewModelStore
        val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
        val koinScope: Scope = activity.getKoinScope()
        resolveViewModel(
          AccountSetupCompositionViewModel::class, viewModelStore, null,
          defaultViewModelCreationExtras, null, koinScope, lambda,
        )
      }
      5 -> {
        val service = reader as NotificationActionService
        // The string qualifier in target chooses which CoroutineScope definition the service's
        // scope returns.
        val qualifier = target as StringQualifier
        val koinScope: Scope = service.getKoinScope()
        koinScope.get(CoroutineScope::class, qualifier)
      }
      6 -> {
        // Gets a FolderIconProvider from the activity's scope, with target's lambda supplying its
        // parameters.
        val activity = reader as ChooseFolderActivity
        @Suppress("UNCHECKED_CAST")
        val lambda = target as ParametersDefinition
        activity.getKoinScope()
          .get(FolderIconProvider::class, null, lambda)
      }
      7 -> {
        // Gets the presenter from the activity's scope, with no qualifier.
        val activity = reader as AutocryptKeyTransferActivity
        @Suppress("UNCHECKED_CAST")
        val lambda = target as ParametersDefinition
        activity.getKoinScope()
          .get(AutocryptKeyTransferPresenter::class, null, lambda)
      }
      8 -> {
        // Resolves the folder settings view model into the store reached through target's
        // `$this_inject`.
        val fragment: Fragment = reader as FolderSettingsFragment
        val viewModelStore: ViewModelStore =
          (target as `FolderSettingsFragment$special$$inlined$inject$default$1`).`$this_inject`.viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val koinScope: Scope = fragment.getKoinScope()
        resolveViewModel(
          FolderSettingsViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null,
        )
      }
      9 -> {
        // Tags 9 and 10 both take a ManageFoldersFragment as reader, but tag 9 expects a lambda in
        // target and tag 10 expects the inject object.
        val fragment = reader as ManageFoldersFragment
        @Suppress("UNCHECKED_CAST")
        val lambda = target as ParametersDefinition
        fragment.getKoinScope()
          .get(FolderIconProvider::class, null, lambda)
      }
      10 -> {
        val fragment: Fragment = reader as ManageFoldersFragment
        val viewModelStore: ViewModelStore =
          (target as `ManageFoldersFragment$special$$inlined$inject$default$1`).`$this_inject`.viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val koinScope: Scope = fragment.getKoinScope()
        resolveViewModel(
          ManageFoldersViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null,
        )
      }
      11 -> {
        // Tags 11 and 12 share a MessageDetailsFragment reader. Tag 11 gets FolderIconProvider and
        // tag 12 resolves the details view model.
        val fragment = reader as MessageDetailsFragment
        @Suppress("UNCHECKED_CAST")
        val lambda = target as ParametersDefinition
        fragment.getKoinScope()
          .get(FolderIconProvider::class, null, lambda)
      }
      12 -> {
        val fragment: Fragment = reader as MessageDetailsFragment
        val viewModelStore: ViewModelStore =
          (target as `MessageDetailsFragment$special$$inlined$inject$default$1`).`$this_inject`.viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val koinScope: Scope = fragment.getKoinScope()
        resolveViewModel(
          MessageDetailsViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null,
        )
      }
      13 -> {
        // Tags 13, 14 and 15 all take a LegacyMessageListFragment. Tags 14 and 15 put two
        // different view model classes into the same store, so each class keeps its own instance
        // there.
        val fragment = reader as LegacyMessageListFragment
        @Suppress("UNCHECKED_CAST")
        val lambda = target as ParametersDefinition
        fragment.getKoinScope()
          .get(FolderNameFormatter::class, null, lambda)
      }
      14 -> {
        val fragment: Fragment = reader as LegacyMessageListFragment
        val viewModelStore: ViewModelStore =
          (target as `LegacyMessageListFragment$special$$inlined$inject$default$1`).`$this_inject`.viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val koinScope: Scope = fragment.getKoinScope()
        resolveViewModel(
          MessageListViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null,
        )
      }
      15 -> {
        val fragment: Fragment = reader as LegacyMessageListFragment
        val viewModelStore: ViewModelStore =
          (target as `LegacyMessageListFragment$special$$inlined$inject$default$1`).`$this_inject`.viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val koinScope: Scope = fragment.getKoinScope()
        resolveViewModel(
          RecentChangesViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null,
        )
      }
      16 -> {
        // Tags 16, 17 and 18 mirror tags 13, 14 and 15 for MessageListFragment, resolving the same
        // FolderNameFormatter, MessageListViewModel and RecentChangesViewModel types.
        val fragment = reader as MessageListFragment
        @Suppress("UNCHECKED_CAST")
        val lambda = target as ParametersDefinition
        fragment.getKoinScope()
          .get(FolderNameFormatter::class, null, lambda)
      }
      17 -> {
        val fragment: Fragment = reader as MessageListFragment
        val viewModelStore: ViewModelStore =
          (target as `MessageListFragment$special$$inlined$inject$default$1`).`$this_inject`.viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val koinScope: Scope = fragment.getKoinScope()
        resolveViewModel(
          MessageListViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null,
        )
      }
      18 -> {
        val fragment: Fragment = reader as MessageListFragment
        val viewModelStore: ViewModelStore =
          (target as `MessageListFragment$special$$inlined$inject$default$1`).`$this_inject`.viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val koinScope: Scope = fragment.getKoinScope()
        resolveViewModel(
          RecentChangesViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null,
        )
      }
      19 -> {
        // Like tag 1, this gets the store from the fragment held by a FragmentHolder, which must
        // be a MessageHeadersFragment.
        val fragment: Fragment = reader as MessageHeadersFragment
        // The store is taken from the fragment that the target holds, which must be a
        // MessageHeadersFragment.
        val viewModelStore: ViewModelStore =
          ((target as FragmentHolder).fragment as MessageHeadersFragment).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val koinScope: Scope = fragment.getKoinScope()
        resolveViewModel(
          MessageHeadersViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null,
        )
      }
      20 -> {
        val component: KoinComponent = reader as MessageContainerView
        val qualifier = target as StringQualifier
        // Looks in the Koin root scope instead of a component-specific scope, so the DisplayHtml
        // for this qualifier comes from the root definitions.
        val rootScope: Scope = component.getKoin().scopeRegistry.rootScope
        rootScope.get(DisplayHtml::class, qualifier)
      }
      21 -> {
        // The ViewModel class here is the imported MessageReaderViewContract.ViewModel, not the
        // androidx base class.
        val fragment: Fragment = reader as MessageViewFragment
        val viewModelStore: ViewModelStore =
          (target as `MessageViewFragment$special$$inlined$inject$default$1`).`$this_inject`.viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val koinScope: Scope = fragment.getKoinScope()
        resolveViewModel(
          ViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null,
        )
      }
      22 -> {
        // Resolves the settings list view model into the store reached through target's
        // `$this_inject`.
        val fragment: Fragment = reader as SettingsListFragment
        val viewModelStore: ViewModelStore =
          (target as `SettingsListFragment$special$$inlined$inject$default$1`).`$this_inject`.viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val koinScope: Scope = fragment.getKoinScope()
        resolveViewModel(
          SettingsViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null,
        )
      }
      23 -> {
        val fragment = reader as AccountSettingsFragment
        // The view model is shared with the hosting activity.
        val activity =
          (target as `AccountSettingsFragment$special$$inlined$inject$default$1`).`$this_inject`.requireActivity()
        val viewModelStore: ViewModelStore = activity.viewModelStore
        val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
        val koinScope: Scope = fragment.getKoinScope()
        resolveViewModel(
          AccountSettingsViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null,
        )
      }
      24 -> {
        // Gets OpenPgpApiManager from the fragment's scope, with target's lambda supplying its
        // parameters.
        val fragment = reader as AccountSettingsFragment
        @Suppress("UNCHECKED_CAST")
        val lambda = target as ParametersDefinition
        fragment.getKoinScope()
          .get(OpenPgpApiManager::class, null, lambda)
      }
      25 -> {
        // Gets the store from the fragment held by a FragmentHolder, which must be a
        // SettingsExportFragment, while the extras and scope come from reader.
        val fragment: Fragment = reader as SettingsExportFragment
        // The store is taken from the fragment that the target holds, which must be a
        // SettingsExportFragment.
        val viewModelStore: ViewModelStore =
          ((target as FragmentHolder).fragment as SettingsExportFragment).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val koinScope: Scope = fragment.getKoinScope()
        resolveViewModel(
          SettingsExportViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null,
        )
      }
      26 -> {
        // Resolves the general settings view model into the store reached through target's
        // `$this_inject`.
        val fragment: Fragment = reader as GeneralSettingsFragment
        val viewModelStore: ViewModelStore =
          (target as `GeneralSettingsFragment$special$$inlined$inject$default$1`).`$this_inject`.viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val koinScope: Scope = fragment.getKoinScope()
        resolveViewModel(
          GeneralSettingsViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null,
        )
      }
      27 -> {
        val app = reader as K9App
        val qualifier = target as StringQualifier
        // Takes FileLogSink from the application's Koin scope, selected by the string qualifier in
        // target.
        app.getKoinScope()
          .get(FileLogSink::class, qualifier)
      }
      // Returns the text without throwing or logging it. It uses the enum's toString, so a key
      // "theme" with a default-named constant DARK gives "Unable to convert preference key [theme]
      // to enum of type defaultEnum: DARK".
      28 ->
        "Unable to convert preference key [" + (reader as String) + "] to enum of type defaultEnum: " +
          (target as Enum<*>)
      else -> {
        // Any tag outside 0 to 28 treats reader as a callback and target as the folder to pass it.
        // The callback's result is discarded and Unit is returned.
        @Suppress("UNCHECKED_CAST")
        (reader as (RemoteFolder) -> Any?).invoke(target as RemoteFolder)
        Unit
      }
    }
  }
}
