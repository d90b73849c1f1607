package app.viewmodel

import android.app.Application
import app.base.ActivityInjection
import app.base.DialogInjection
import app.base.FragmentInjection
import app.counter.ClickerFragment
import app.counter.CounterDetailFragment
import app.counter.CounterListFragment
import app.counter.CounterTutorialFragment
import app.counter.edit.BaseListFragment
import app.counter.edit.EntryFieldSetters
import app.counter.edit.PurchaseSupportDialog
import app.counter.edit.ViewStateSetter
import app.di.MoshiModule
import app.di.NetworkModule
import app.listdialog.MainActivityInjection
import app.listdialog.PreferencesActivityInjection
import app.listdialog.SettingsFragment
import app.listdialog.SettingsFragmentInjection
import app.repository.NumbersTriviaRepository
import app.statistics.StatisticsActivityInjection
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import de.oblazo.strichliste.MainActivity
import de.oblazo.strichliste.PreferencesActivity
import de.oblazo.strichliste.ui.statistics.StatisticsActivity
import javax.inject.Provider

/**
 * The application of the screen tests: it injects the screens as the Dagger component does, with
 * the objects of [AppGraph] (made on first use). Use with `@Config(application = GraphApplication::class)`.
 */
class GraphApplication : Application(), HasAndroidInjector {
    val graph by lazy { AppGraph() }

    private val injector: DispatchingAndroidInjector<Any> by lazy {
        val factory = Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<Any> { AndroidInjector<Any> { inject(it) } } }
        val screens = listOf(
            MainActivity::class.java, PreferencesActivity::class.java, StatisticsActivity::class.java,
            SettingsFragment::class.java, PurchaseSupportDialog::class.java, CounterTutorialFragment::class.java,
            CounterDetailFragment::class.java, CounterListFragment::class.java, ClickerFragment::class.java,
        )
        DispatchingAndroidInjector_Factory.newInstance(screens.associateWith { factory }, emptyMap())
    }

    override fun androidInjector(): AndroidInjector<Any> = injector

    private fun inject(target: Any) = with(graph) {
        when (target) {
            is MainActivity -> {
                ActivityInjection.inject(target, injector)
                MainActivityInjection.injectPreferences(target, prefs.get())
                MainActivityInjection.injectListPreferences(target, listPrefs.get())
                MainActivityInjection.injectListViewModel(target, lists)
                MainActivityInjection.injectMoshi(target, MoshiModule().provideMoshi())
                MainActivityInjection.injectAnalytics(target, FirebaseAnalytics.getInstance(app))
            }
            is PreferencesActivity -> {
                ActivityInjection.inject(target, injector)
                PreferencesActivityInjection.injectPreferences(target, prefs.get())
            }
            is StatisticsActivity -> {
                ActivityInjection.inject(target, injector)
                StatisticsActivityInjection.injectViewModel(target, statistics)
                StatisticsActivityInjection.injectPrefs(target, prefs.get())
                StatisticsActivityInjection.injectListPrefs(target, listPrefs.get())
                StatisticsActivityInjection.injectPreferences(target, prefs.get())
            }
            is SettingsFragment -> {
                SettingsFragmentInjection.injectAndroidInjector(target, injector)
                SettingsFragmentInjection.injectSharedPrefs(target, prefs.get())
            }
            is PurchaseSupportDialog -> {
                DialogInjection.inject(target, injector)
                ViewStateSetter.setPrefs(target, prefs.get())
            }
            is BaseListFragment -> {
                FragmentInjection.inject(target, injector)
                EntryFieldSetters.setSource(target, listPrefs.get())
                EntryFieldSetters.setPrefs(target, prefs.get())
                EntryFieldSetters.setWriter(target, lists)
                EntryFieldSetters.setTarget(target, TriviaViewModel(app, NumbersTriviaRepository(NetworkModule().provideNumbersApi())))
            }
            else -> error("not injected here: $target")
        }
    }
}
