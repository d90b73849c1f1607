/*
 * Drives the home-screen counter widget end to end under Robolectric. A widget is placed through
 * the shadow AppWidgetManager, and its configuration activity saves a list and a counter for it.
 * The tests then read the widget's inflated views, click its buttons and send it broadcasts. The
 * provider instance is injected from the running app, so the tests read back the preferences, view
 * model and Moshi it writes through. Each test seeds the default lists first and records a
 * purchase where needed, and uses await because counter writes finish on the view models' own
 * coroutines.
 */
package de.oblazo.strichliste

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.action.CounterAction
import app.counter.edit.PurchaseSupportDialog
import app.util.sendWidgetUpdate
import com.android.billingclient.api.BillingClient
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListModel
import de.oblazo.strichliste.models.ListTypes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.WidgetPrefs
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class CounterWidgetTest {
    private val app = RuntimeEnvironment.getApplication() as TallyApplication
    /**
     * The provider is not created by a broadcast here, so it is injected by hand to give it the
     * app component's preferences, view model and Moshi, which the assertions then read back.
     */
    private val widget = CounterWidgetProvider().also { app.androidInjector().inject(it) }
    private val widgets = shadowOf(AppWidgetManager.getInstance(app)).apply {
        // As on a device: each update replaces the whole widget.
        setAlwaysRecreateViewsDuringUpdate(true)
    }

    /**
     * Clears the test SKU after every test, so a purchase recorded in one test does not answer
     * billing queries in the next.
     */
    @After
    fun close() = BillingClient.setPurchasedSkuForTesting(null)

    /**
     * createDefaultLists runs first and its result is dropped; the lists are then read back
     * blocking, so positions 0 and 3 refer to the default lists in the order getAllLists returns
     * them.
     */
    private fun lists(): List<ListModel> = app.listViewModel.createDefaultLists().let { runBlocking { app.listViewModel.getAllLists() } }

    /**
     * Runs only the main-looper tasks already due and does not move the clock, which is why writes
     * that hand off to coroutines are followed by await instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the view the shadow inflated from the widget's latest RemoteViews; the `!!` fails the
     * test when the layout has no view with that id.
     */
    private fun shown(widgetId: Int, id: Int) = widgets.getViewFor(widgetId).findViewById<TextView>(id)!!.text.toString()

    /** A new widget is placed and its configuration screen picks a list and one of its counters, then saves. */
    private fun configure(list: Int, counter: Int = 0): Pair<Int, WidgetConfigurationActivity> {
        // createWidget allocates an id and binds it to the provider with this layout, so
        // getViewFor works before any configuration is saved.
        val widgetId = widgets.createWidget(CounterWidgetProvider::class.java, R.layout.widget_layout)
        val intent = Intent(app, WidgetConfigurationActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        val activity = Robolectric.buildActivity(WidgetConfigurationActivity::class.java, intent).setup().get()
        // The idle between the two spinner selections lets the work triggered by picking the list
        // run before the counter position is set.
        activity.binding.spinnerList.setSelection(list)
        idle()
        activity.binding.spinnerCounter.setSelection(counter)
        activity.binding.btnSaveConfig.performClick()
        // After the save click, idle lets the activity's posted work finish, so the caller can
        // assert the result code, the finishing state and the widget views right away.
        idle()
        return widgetId to activity
    }

    /** The purchase as the store reports it, kept where the app's billing connection keeps it. */
    private fun purchase(sku: String) {
        BillingClient.setPurchasedSkuForTesting(sku)
        // The after-hook clears only the BillingClient SKU, not this stored value.
        widget.sharedPrefs.putString("purchased_sku", sku)
    }

    @Test
    fun configuredWidgetShowsItsCounterAndCountsByItsStepOnEachClick() {
        val list = lists()[0]
        val counter = Counter(title = "Laps", countStep = BigDecimal(3))
        app.listViewModel.addCounter(list.id, null, counter)
        // addCounter returns before the counter is stored, so the test polls until loadCounter
        // finds it before the configuration screen lists counters.
        await({ widget.widgetViewModel.loadCounter(counter.id) }) { it != null }
        purchase("premium_plus_tally")

        // List position 0 is the list that received Laps, and counter position 1 is where Laps
        // appears in that list's spinner, as the title assertion confirms.
        val (widgetId, activity) = configure(0, 1)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertEquals("Laps", shown(widgetId, R.id.counter_title))
        assertEquals("0", shown(widgetId, R.id.counter_value))

        // Each plus click adds the counter's step of 3, so the value goes from 0 to 3 on the first
        // click and from 3 to 6 on the second.
        for (expected in listOf(3, 6)) {
            widgets.getViewFor(widgetId).findViewById<View>(R.id.cbtn_plus_one)!!.performClick()
            idle()
            // compareTo is used because BigDecimal equals also compares scale, so a stored 3.00
            // would not equal 3.
            await({ widget.widgetViewModel.loadCounter(counter.id)!!.value }) { it.compareTo(BigDecimal(expected)) == 0 }
            assertEquals("$expected", shown(widgetId, R.id.counter_value))
        }
        // One timestamp is recorded per click, so two clicks must leave exactly two entries for
        // this counter.
        assertEquals(2, await({ app.listViewModel.findTimestamps(arrayOf(counter.id)) }) { it.size == 2 }.size)
    }

    @Test
    fun updateBroadcastShowsWhatChangedInTheAppAndAClickerWidgetShowsItsListName() {
        purchase("premium_ultra_tally")
        val clicker = lists()[3]
        // Position 3 is checked to be the clicker before it is configured, so a change in the
        // default order fails here rather than in the title check.
        assertEquals(ListTypes.CLICKER, clicker.type)
        val (widgetId, _) = configure(3)
        // A clicker widget shows the list's name as its title rather than a counter's title.
        assertEquals(clicker.name, shown(widgetId, R.id.counter_title))

        val counter = clicker.counters.single()
        counter.value = BigDecimal(5)
        // The counter is changed in memory and then handed to applyCounterAction; the await
        // confirms the stored value is 5 before the widget is told to update.
        app.listViewModel.applyCounterAction(clicker.id, null, counter, CounterAction.ADD)
        await({ widget.widgetViewModel.loadCounter(counter.id)!!.value }) { it.compareTo(BigDecimal(5)) == 0 }
        // The widget's text is checked only after this update broadcast and the idle that follows
        // it.
        sendWidgetUpdate(app, CounterWidgetProvider::class.java)
        idle()

        assertEquals("5", shown(widgetId, R.id.counter_value))
        assertEquals(clicker.name, shown(widgetId, R.id.counter_title))
    }

    @Test
    fun deletingTheWidgetDropsItsData() {
        purchase("ads_free_tally_list")
        lists()
        val (widgetId, _) = configure(0)
        // Saving the configuration stores a WidgetPrefs entry for this widget id, which is read
        // back through the provider's preferences and Moshi.
        assertEquals(widgetId, WidgetPrefs.load(widget.sharedPrefs, widgetId, widget.moshi)?.widgetId)

        // The deletion broadcast is addressed explicitly to the provider component, as it is for a
        // removed widget, and the provider's handling drops the stored entry.
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setComponent(ComponentName(app, CounterWidgetProvider::class.java))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        )
        idle()

        assertNull(WidgetPrefs.load(widget.sharedPrefs, widgetId, widget.moshi))
    }

    @Test
    fun withoutAPurchaseSavingOpensThePurchaseDialog() {
        lists()
        val (widgetId, activity) = configure(0)

        // Without a purchase, the save click shows the purchase dialog and the info box, leaves
        // the result canceled and stores no configuration for the widget.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("purchase_support_dialog") is PurchaseSupportDialog)
        assertEquals(View.VISIBLE, activity.binding.infoBox.visibility)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(WidgetPrefs.load(widget.sharedPrefs, widgetId, widget.moshi))
    }
}
