/*
 * Robolectric tests that boot the real application and check what each component's lazy lookups
 * return. They check which ViewModelStore holds each view model, which parameter each factory
 * object keeps, and which singleton each qualifier finds. Each test starts from a fresh
 * application, whose onCreate starts Koin, and stops Koin afterwards.
 */
package app.k9mail

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import app.k9mail.feature.settings.import_.ui.PickAppDialogFragment
import app.k9mail.feature.settings.import_.ui.SettingsImportFragment
import com.fsck.k9.activity.MessageHomeActivity
import com.fsck.k9.activity.setup.AccountSetupComposition
import com.fsck.k9.message.html.DisplayHtml
import com.fsck.k9.notification.NotificationActionService
import com.fsck.k9.ui.choosefolder.ChooseFolderActivity
import com.fsck.k9.ui.endtoend.AutocryptKeyTransferActivity
import com.fsck.k9.ui.managefolders.FolderSettingsFragment
import com.fsck.k9.ui.managefolders.ManageFoldersFragment
import com.fsck.k9.ui.messagedetails.MessageDetailsFragment
import com.fsck.k9.ui.messagelist.LegacyMessageListFragment
import com.fsck.k9.ui.messagelist.MessageListFragment
import com.fsck.k9.ui.messagesource.MessageHeadersFragment
import com.fsck.k9.ui.messageview.MessageContainerView
import com.fsck.k9.ui.messageview.MessageViewFragment
import com.fsck.k9.ui.settings.SettingsListFragment
import com.fsck.k9.ui.settings.account.AccountSettingsFragment
import com.fsck.k9.ui.settings.export.SettingsExportFragment
import com.fsck.k9.ui.settings.general.GeneralSettingsFragment
import kotlinx.coroutines.CoroutineScope
import net.thunderbird.core.logging.file.FileLogSink
import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.error.NoDefinitionFoundException
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
  /**
   * A getter, not a stored value, because each test runs against the Koin its own application
   * started.
   */
  private val koin get() = GlobalContext.get()

  /**
   * Without this, the next test's application would call startKoin while a context is still
   * running, which Koin rejects.
   */
  @After fun tearDown() = stopKoin()

  /**
   * A plain host activity, brought up to the resumed state.
   */
  private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

  /**
   * commitNow attaches the fragment before returning, so its viewModelStore can be read right
   * away.
   */
  private fun <F : Fragment> FragmentActivity.host(fragment: F) =
    fragment.also { supportFragmentManager.beginTransaction().add(it, null).commitNow() }

  /**
   * Compares by identity, since ViewModel does not override equals; extra entries in the store do
   * not fail it.
   */
  private fun assertStoreHolds(store: ViewModelStore, vararg viewModels: ViewModel) =
    assertTrue(store.keys().map { store[it] }.containsAll(viewModels.asList()))

  /**
   * The manifest's launcher must be MessageHomeActivity and the application must be K9App, the
   * instance Koin was given.
   */
  @Test fun startsFromTheManifest() {
    val app = RuntimeEnvironment.getApplication()
    val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
    val home = Robolectric.buildActivity(MessageHomeActivity::class.java, launcher).setup().get()
    assertEquals(MessageHomeActivity::class.java.name, launcher!!.component!!.className)
    assertEquals(K9App::class.java, home.application.javaClass)
    assertSame(home.application, koin.get<Application>())
    // RESUMED confirms that setup carried the launcher activity through onResume.
    assertEquals(Lifecycle.State.RESUMED, home.lifecycle.currentState)
  }

  /**
   * Each screen's view model is read in a lambda, only after host has attached the fragment.
   */
  @Test fun eachScreenGetsItsViewModelFromItsOwnStore() {
    val activity = activity()
    val screens: List<Pair<Fragment, () -> ViewModel>> = listOf(
      PickAppDialogFragment().run { this to { viewModel } },
      SettingsImportFragment().run { this to { viewModel } },
      FolderSettingsFragment().run { this to { viewModel } },
      ManageFoldersFragment().run { this to { viewModel } },
      MessageDetailsFragment().run { this to { viewModel } },
      MessageHeadersFragment().run { this to { viewModel } },
      MessageViewFragment().run { this to { viewModel } },
      SettingsListFragment().run { this to { viewModel } },
      SettingsExportFragment().run { this to { viewModel } },
      GeneralSettingsFragment().run { this to { viewModel } },
    )
    for ((fragment, viewModel) in screens) {
      // The view model must be found in the store of the fragment that read it.
      assertStoreHolds(activity.host(fragment).viewModelStore, viewModel())
    }
  }

  /**
   * Covers the stores that differ from the per-fragment case: two view models in one fragment, one
   * view model shared across fragments, and one owned by an activity.
   */
  @Test fun sharedAndActivityOwnedStores() {
    val activity = activity()
    val legacy = activity.host(LegacyMessageListFragment())
    assertStoreHolds(legacy.viewModelStore, legacy.viewModel, legacy.recentChangesViewModel)
    val list = activity.host(MessageListFragment())
    assertStoreHolds(list.viewModelStore, list.viewModel, list.recentChangesViewModel)
    val settings = activity.host(AccountSettingsFragment()).viewModel
    // A second AccountSettingsFragment in the same activity must get the very same view model.
    assertSame(settings, activity.host(AccountSettingsFragment()).viewModel)
    assertStoreHolds(activity.viewModelStore, settings)
    // Built with no explicit intent; the view model must still keep the exact intent the activity
    // holds.
    val setup = Robolectric.buildActivity(AccountSetupComposition::class.java).setup().get()
    assertSame(setup.intent, setup.viewModel.intent)
    assertStoreHolds(setup.viewModelStore, setup.viewModel)
  }

  /**
   * Every factory object must keep, as its parameter, the component that looked it up.
   */
  @Test fun dependenciesKeepTheValueTheirComponentPassed() {
    val home = Robolectric.buildActivity(MessageHomeActivity::class.java).setup().get()
    val chooser = Robolectric.buildActivity(ChooseFolderActivity::class.java).setup().get()
    val autocrypt = Robolectric.buildActivity(AutocryptKeyTransferActivity::class.java).setup().get()
    val activity = activity()
    val manage = activity.host(ManageFoldersFragment())
    val details = activity.host(MessageDetailsFragment())
    val legacy = activity.host(LegacyMessageListFragment())
    val list = activity.host(MessageListFragment())
    val account = activity.host(AccountSettingsFragment())
    assertSame(home, home.foldableStateObserver.parameter)
    assertSame(chooser, chooser.folderIconProvider.parameter)
    assertSame(autocrypt, autocrypt.presenter.parameter)
    assertSame(manage, manage.folderIconProvider.parameter)
    assertSame(details, details.folderIconProvider.parameter)
    assertSame(legacy, legacy.folderNameFormatter.parameter)
    assertSame(list, list.folderNameFormatter.parameter)
    assertSame(account, account.openPgpApiManager.parameter)
  }

  /**
   * Qualified lookups must return Koin's singletons, and an unknown qualifier must fail.
   */
  @Test fun namedBindingsResolveUnderTheirQualifier() {
    val app = RuntimeEnvironment.getApplication() as K9App
    val service = Robolectric.buildService(NotificationActionService::class.java).create().get()
    assertSame(koin.get<CoroutineScope>(named("AppCoroutineScope")), service.coroutineScope)
    assertSame(koin.get<DisplayHtml>(named("MessageView")), MessageContainerView(app).displayHtml)
    assertSame(koin.get<FileLogSink>(named("syncDebug")), app.fileLogSink)
    assertThrows(NoDefinitionFoundException::class.java) {
      // Same lookup as K9App.fileLogSink except for the qualifier, so only the name decides the
      // failure.
      `Http2Connection$ReaderRunnable`(27, app, StringQualifier("unbound"))()
    }
  }
}
