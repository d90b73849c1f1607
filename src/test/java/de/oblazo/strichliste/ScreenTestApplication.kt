package de.oblazo.strichliste

import android.app.Application
import app.analytics.AnalyticsRepository
import app.base.ActivityInjection
import app.base.DialogInjection
import app.base.FragmentInjection
import app.counter.ClickerFragment
import app.counter.CounterDetailFragment
import app.counter.CounterListFragment
import app.counter.CounterTutorialFragment
import app.counter.edit.BaseListFragment
import app.counter.edit.EditCounterDialog
import app.counter.edit.EntryFieldSetters
import app.counter.edit.JoinListDialog
import app.counter.edit.JoinListFieldSetters
import app.counter.edit.PurchaseSupportDialog
import app.counter.edit.SettingsFieldSetter
import app.counter.edit.ViewFieldSetters
import app.counter.edit.ViewStateSetter
import app.di.DatabaseModule
import app.di.MoshiModule
import app.di.NetworkModule
import app.listdialog.CreateListDialog
import app.listdialog.CreateListDialogFieldSetters
import app.listdialog.MainActivityInjection
import app.notification.MessagingServiceInjection
import app.preferences.ListPreferences
import app.preferences.Preferences
import app.repository.FirestoreListSync
import app.repository.ListRepositoryImpl
import app.repository.NumbersTriviaRepository
import app.repository.TimestampRepository
import app.viewmodel.CounterViewModel
import app.viewmodel.ListPrefsViewModel
import app.viewmodel.ListSaveViewModel
import app.viewmodel.ListViewModel
import app.viewmodel.SharedListViewModel
import app.viewmodel.TriviaViewModel
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.mikepenz.iconics.Iconics
import com.mikepenz.iconics.typeface.GenericFont
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import de.oblazo.strichliste.notification.MessagingService
import javax.inject.Provider

/**
 * Plays TallyApplication's part while the Dagger component is not built: registers the icon font and
 * gives the main screen, its screens and dialogs and the push service the real objects the component
 * would inject.
 */
class ScreenTestApplication : Application(), HasAndroidInjector {
    val prefs by lazy { Preferences(this) }
    val listPrefs by lazy { ListPreferences(this) }
    val database by lazy { DatabaseModule(this).database }
    private val sync by lazy { FirestoreListSync() }
    private val repository by lazy { ListRepositoryImpl(listPrefs, database, database.listDao, database.counterDao, sync) }
    private val timestamps by lazy { TimestampRepository(database.entryDao) }
    val listViewModel by lazy {
        ListViewModel(this, repository, timestamps, AnalyticsRepository(FirebaseAnalytics.getInstance(this)), listPrefs, prefs)
    }

    private val injector = AndroidInjector<Any> { inject(it) }
    private val screens = listOf(
        ClickerFragment::class.java, CounterDetailFragment::class.java, CounterListFragment::class.java,
        CounterTutorialFragment::class.java, EditCounterDialog::class.java, CreateListDialog::class.java,
        JoinListDialog::class.java, PurchaseSupportDialog::class.java
    )
    private val dispatcher = DispatchingAndroidInjector_Factory.newInstance<Any>(
        screens.associateWith { Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<Any> { injector } } },
        emptyMap()
    )

    override fun onCreate() {
        super.onCreate()
        Iconics.registerFont(GenericFont("gmf", "fonts/tally.ttf").apply { registerIcon("tally", '\uE900') })
        // As the google-services values would: placeholders of this machine, no project behind them.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(this, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("local")
            .setApiKey("local").setGcmSenderId("1").build())
    }

    override fun androidInjector() = injector

    private fun inject(target: Any) {
        when (target) {
            is MainActivity -> {
                MainActivityInjection.injectPreferences(target, prefs)
                MainActivityInjection.injectListPreferences(target, listPrefs)
                MainActivityInjection.injectListViewModel(target, listViewModel)
                MainActivityInjection.injectMoshi(target, MoshiModule().provideMoshi())
                MainActivityInjection.injectAnalytics(target, FirebaseAnalytics.getInstance(this))
                ActivityInjection.inject(target, dispatcher)
            }
            is BaseListFragment -> {
                EntryFieldSetters.setSource(target, listPrefs)
                EntryFieldSetters.setWriter(target, listViewModel)
                EntryFieldSetters.setTarget(target, TriviaViewModel(this, NumbersTriviaRepository(NetworkModule().provideNumbersApi())))
                EntryFieldSetters.setPrefs(target, prefs)
                FragmentInjection.inject(target, dispatcher)
            }
            is CreateListDialog -> {
                SettingsFieldSetter.setPrefs(target, prefs)
                CreateListDialogFieldSetters.setViewModel(target, ListPrefsViewModel(this, repository, listPrefs))
                CreateListDialogFieldSetters.setPrefs(target, prefs)
                DialogInjection.inject(target, dispatcher)
            }
            is EditCounterDialog -> {
                SettingsFieldSetter.setPrefs(target, prefs)
                ViewFieldSetters.setNavigator(target, CounterViewModel(this, repository, timestamps))
                ViewFieldSetters.setListener(target, listPrefs)
                DialogInjection.inject(target, dispatcher)
            }
            is JoinListDialog -> {
                SettingsFieldSetter.setPrefs(target, prefs)
                JoinListFieldSetters.setPrefs(target, prefs)
                JoinListFieldSetters.setWriter(target, SharedListViewModel(this, repository, sync))
                DialogInjection.inject(target, dispatcher)
            }
            is PurchaseSupportDialog -> {
                ViewStateSetter.setPrefs(target, prefs)
                DialogInjection.inject(target, dispatcher)
            }
            is MessagingService -> {
                MessagingServiceInjection.injectViewModel(target, ListSaveViewModel(this, repository))
                MessagingServiceInjection.injectMoshi(target, MoshiModule().provideMoshi())
            }
        }
    }
}
