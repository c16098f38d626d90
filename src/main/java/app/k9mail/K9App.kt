/*
 * Starts dependency injection when the application is created and declares every binding the app's
 * components look up. Screens and views resolve these bindings lazily on first use. Some are view
 * models kept in a store, some are fresh factory objects built around the component that asks, and
 * some are singletons picked by a string qualifier.
 */
package app.k9mail

import android.app.Application
import app.k9mail.core.ui.compose.common.window.FoldableStateObserver
import app.k9mail.feature.settings.import_.ui.PickAppViewModel
import app.k9mail.feature.settings.import_.ui.SettingsImportViewModel
import app.k9mail.legacy.ui.folder.FolderIconProvider
import app.k9mail.legacy.ui.folder.FolderNameFormatter
import com.fsck.k9.activity.setup.AccountSetupCompositionViewModel
import com.fsck.k9.message.html.DisplayHtml
import com.fsck.k9.ui.endtoend.AutocryptKeyTransferPresenter
import com.fsck.k9.ui.managefolders.FolderSettingsViewModel
import com.fsck.k9.ui.managefolders.ManageFoldersViewModel
import com.fsck.k9.ui.messagedetails.MessageDetailsViewModel
import com.fsck.k9.ui.messagelist.MessageListViewModel
import com.fsck.k9.ui.messagesource.MessageHeadersViewModel
import com.fsck.k9.ui.settings.SettingsViewModel
import com.fsck.k9.ui.settings.account.AccountSettingsViewModel
import com.fsck.k9.ui.settings.export.SettingsExportViewModel
import com.fsck.k9.ui.settings.general.GeneralSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import net.thunderbird.core.logging.file.FileLogSink
import net.thunderbird.feature.changelog.internal.RecentChangesViewModel
import net.thunderbird.feature.mail.message.reader.api.ui.MessageReaderViewContract
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.openintents.openpgp.OpenPgpApiManager

class K9App : Application() {
  /**
   * Resolved on first read, after onCreate has started Koin. The lookup uses the syncDebug
   * qualifier, so this is the one FileLogSink single declared below.
   */
  val fileLogSink by lazy {
    `Http2Connection$ReaderRunnable`(27, this, StringQualifier("syncDebug"))() as FileLogSink
  }

  override fun onCreate() {
    super.onCreate()
    startKoin {
      // Registers this application with Koin, so resolving Application yields this same instance.
      androidContext(this@K9App)
      modules(appModule)
    }
  }
}

/** Every dependency that the screens, the service, the view and the app resolve. */
val appModule = module {
  viewModel { PickAppViewModel() }
  viewModel { SettingsImportViewModel() }
  // it[0] is the first value the activity passes with parametersOf, which is its Intent.
  viewModel { AccountSetupCompositionViewModel(it[0]) }
  viewModel { FolderSettingsViewModel() }
  viewModel { ManageFoldersViewModel() }
  viewModel { MessageDetailsViewModel() }
  viewModel { MessageListViewModel() }
  viewModel { RecentChangesViewModel() }
  viewModel { MessageHeadersViewModel() }
  viewModel { MessageReaderViewContract.ViewModel() }
  viewModel { SettingsViewModel() }
  viewModel { AccountSettingsViewModel() }
  viewModel { SettingsExportViewModel() }
  viewModel { GeneralSettingsViewModel() }
  // Factories build a new object on every lookup around the first parameter, which each caller
  // passes as itself.
  factory { FoldableStateObserver(it[0]) }
  factory { FolderIconProvider(it[0]) }
  factory { FolderNameFormatter(it[0]) }
  factory { AutocryptKeyTransferPresenter(it[0]) }
  factory { OpenPgpApiManager(it[0]) }
  // One scope for the whole process; its SupervisorJob keeps a failing child from cancelling the
  // others.
  single<CoroutineScope>(named("AppCoroutineScope")) { CoroutineScope(SupervisorJob()) }
  single(named("MessageView")) { DisplayHtml() }
  single(named("syncDebug")) { FileLogSink() }
}
