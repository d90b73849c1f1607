package de.oblazo.strichliste

import com.google.firebase.messaging.FirebaseMessaging
import com.mikepenz.iconics.Iconics
import dagger.android.AndroidInjection
import de.oblazo.strichliste.notification.MessagingService
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's own TallyApplication, built from the manifest, starts the graph and injects what Android creates. */
@RunWith(RobolectricTestRunner::class)
class TallyApplicationTest {
    @Test
    fun applicationFromTheManifestInjectsWithOneAppScopedGraph() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is TallyApplication)
        assertNotNull(Iconics.findFont("gmf", app))
        assertNotNull(FirebaseMessaging.getInstance())

        val first = CounterWidgetProvider().also { AndroidInjection.inject(it, app) }
        val second = CounterWidgetProvider().also { AndroidInjection.inject(it, app) }
        assertSame(first.sharedPrefs, second.sharedPrefs)
        assertSame(first.moshi, second.moshi)
        assertSame(first.widgetViewModel, second.widgetViewModel)

        val service = Robolectric.setupService(MessagingService::class.java)
        AndroidInjection.inject(service)
        assertSame(first.moshi, service.moshi)
        assertNotNull(service.viewModel)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertSame(first.sharedPrefs, activity.sharedPrefs)
        assertSame(first.moshi, activity.moshi)
    }
}
