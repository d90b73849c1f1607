package app.viewmodel

import android.app.Application
import android.os.Looper
import app.cache.CacheHelperFactory
import app.di.DatabaseModule
import app.di.DatabaseModule_ProvideAccountDaoFactory
import app.di.DatabaseModule_ProvideDatabaseFactory
import app.di.DatabaseModule_ProvideRecordDaoFactory
import app.di.DatabaseModule_ProvideTransactionDaoFactory
import app.preferences.ListPreferencesModule
import app.preferences.Preferences
import app.repository.ClockModule
import app.repository.RepositoryFactory
import app.repository.TallyRepositoryModule
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.internal.DoubleCheck
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import javax.inject.Provider

/** The repositories and view models joined as the Dagger component joins them, on the database DatabaseModule builds. */
class AppGraph {
    val app: Application = RuntimeEnvironment.getApplication()
    val module = DatabaseModule(app)
    private val appProvider = Provider { app }
    private val database = DatabaseModule_ProvideDatabaseFactory.create(module)
    val listPrefs = DoubleCheck.provider(ListPreferencesModule.provideListPreferences(appProvider))
    val prefs = Provider { Preferences(app) }
    private val sync = DoubleCheck.provider(ClockModule.provideClock())
    val repository = DoubleCheck.provider(
        RepositoryFactory.create(
            listPrefs, database, DatabaseModule_ProvideRecordDaoFactory.create(module, database),
            DatabaseModule_ProvideTransactionDaoFactory.create(module, database), sync,
        ),
    )
    private val timestamps = TallyRepositoryModule.provideTallyRepository(DatabaseModule_ProvideAccountDaoFactory.create(module, database))
    private val analytics = CacheHelperFactory.create(Provider { FirebaseAnalytics.getInstance(app) })

    val lists = ListViewModelFactory.create(appProvider, repository, timestamps, analytics, listPrefs, prefs).get()
    val counters = CounterViewModelFactory.create(appProvider, repository, timestamps).get()
    val widget = WidgetViewModelFactory.create(appProvider, repository, timestamps, listPrefs).get()
    val statistics = StatisticsViewModelFactory.create(appProvider, repository, timestamps, listPrefs, prefs).get()
    val shared = SharedListViewModel(app, repository.get(), sync.get())

    /**
     * Runs the main looper, its clock going forward, until [read] gives what [done] accepts: the view
     * models write on their own coroutines.
     */
    fun <T> await(read: suspend () -> T, done: (T) -> Boolean): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val value = runBlocking { read() }
            if (done(value)) return value
            Thread.sleep(10)
        }
        fail("never reached: ${runBlocking { read() }}")
        throw AssertionError()
    }
}
