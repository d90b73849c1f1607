/*
 * Checks that the application named in the manifest registers its icon font and Firebase
 * messaging, and that injection draws on one app-scoped graph. Two separately injected widget
 * providers must get the same view model, and an activity the same preferences and Moshi instance.
 * The test then reads back the lists made on first start and checks their order, types, names and
 * single counters. Finally it checks that the first list is the selected one and titles the action
 * bar.
 */
package de.oblazo.strichliste

import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.mikepenz.iconics.Iconics
import dagger.android.AndroidInjection
import de.oblazo.strichliste.models.ListTypes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's own TallyApplication, built from the manifest, starts one app-scoped graph; the first start makes the four sample lists. */
@RunWith(RobolectricTestRunner::class)
class TallyApplicationTest {
    @Test
    fun applicationFromTheManifestInjectsWithOneAppScopedGraphAndTheFirstStartMakesTheSampleLists() {
        val app = RuntimeEnvironment.getApplication() as TallyApplication
        // A null here would mean the font under this prefix was not registered when the
        // application started.
        assertNotNull(Iconics.findFont("gmf", app))
        assertNotNull(FirebaseMessaging.getInstance())

        // Broadcast receivers are not injected on construction, so each provider goes through the
        // application's injector by hand.
        val first = CounterWidgetProvider().also { AndroidInjection.inject(it, app) }
        val second = CounterWidgetProvider().also { AndroidInjection.inject(it, app) }
        // assertSame demands the very same instance, not equal values, which shows the binding
        // lives for the whole application.
        assertSame(first.widgetViewModel, second.widgetViewModel)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertSame(first.sharedPrefs, activity.sharedPrefs)
        assertSame(first.moshi, activity.moshi)

        // Sorted by the order field, so the comparison does not depend on the row order the
        // storage returns.
        val lists = runBlocking { activity.listViewModel.getAllLists() }.sortedBy { it.order }
        assertEquals(listOf(ListTypes.COUNTER, ListTypes.TALLY, ListTypes.ROUND_COUNTER, ListTypes.CLICKER), lists.map { it.type })
        val names = listOf(R.string.sample_list_1, R.string.sample_list_2, R.string.sample_list_3, R.string.sample_list_4)
        assertEquals(names.map { app.getString(it) }, lists.map { it.name })
        // Each of the first three sample lists holds one counter named from counter_name formatted
        // with 1; the fourth list's counter is checked by colour instead.
        assertEquals(List(3) { app.getString(R.string.counter_name, 1) }, lists.take(3).map { it.counters.single().title })
        assertEquals(ContextCompat.getColor(app, 2131100752), lists[3].counters.single().color)
        // The first list in order must be the one selected, and its name the action bar title.
        assertEquals(lists[0].id, activity.listPrefs.selectedListId)
        assertEquals(lists[0].name, activity.supportActionBar!!.title)
    }
}
