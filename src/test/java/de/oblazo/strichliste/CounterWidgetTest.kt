package de.oblazo.strichliste

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.action.CounterAction
import app.base.ActivityInjection
import app.base.DialogInjection
import app.counter.edit.PurchaseSupportDialog
import app.counter.edit.ViewStateSetter
import app.di.MoshiModule
import app.listdialog.CounterWidgetInjection
import app.listdialog.WidgetConfigurationInjection
import app.preferences.Preferences
import app.util.sendWidgetUpdate
import app.viewmodel.AppGraph
import app.viewmodel.ListsViewModelFactory
import com.android.billingclient.api.BillingClient
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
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
import org.robolectric.annotation.Config
import prefs.WidgetPrefs
import java.math.BigDecimal
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = CounterWidgetTest.WidgetApplication::class)
class CounterWidgetTest {

    /** Plays the application's part: the widget, its configuration and the purchase dialog get the graph's objects, as DaggerAppComponent hands them. */
    class WidgetApplication : Application(), HasAndroidInjector {
        val graph by lazy { AppGraph() }
        val prefs by lazy { Preferences(this) }
        val moshi = MoshiModule().provideMoshi()
        private val dialogs: DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(
            mapOf(PurchaseSupportDialog::class.java to Provider<AndroidInjector.Factory<*>> {
                AndroidInjector.Factory<Any> { AndroidInjector<Any> { (it as PurchaseSupportDialog).let { d -> DialogInjection.inject(d, dialogs); ViewStateSetter.setPrefs(d, prefs) } } }
            }),
            emptyMap()
        )

        override fun androidInjector() = AndroidInjector<Any> {
            if (it is CounterWidgetProvider) {
                CounterWidgetInjection.injectSharedPrefs(it, prefs)
                CounterWidgetInjection.injectMoshi(it, moshi)
                CounterWidgetInjection.injectWidgetViewModel(it, graph.widget)
            } else if (it is WidgetConfigurationActivity) {
                ActivityInjection.inject(it, dialogs)
                WidgetConfigurationInjection.injectPreferences(it, prefs)
                WidgetConfigurationInjection.injectListRepository(it, graph.repository.get())
                WidgetConfigurationInjection.injectListsViewModel(it, ListsViewModelFactory.create({ this }, graph.repository).get())
                WidgetConfigurationInjection.injectMoshi(it, moshi)
            }
        }
    }

    private val app = RuntimeEnvironment.getApplication() as WidgetApplication
    private val graph = app.graph
    private val widgets = shadowOf(AppWidgetManager.getInstance(app)).apply {
        // As on a device: each update replaces the whole widget.
        setAlwaysRecreateViewsDuringUpdate(true)
    }

    @After
    fun close() {
        BillingClient.setPurchasedSkuForTesting(null)
        graph.module.database.close()
    }

    private fun lists(): List<ListModel> = graph.lists.createDefaultLists().let { runBlocking { graph.lists.getAllLists() } }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shown(widgetId: Int, id: Int) = widgets.getViewFor(widgetId).findViewById<TextView>(id)!!.text.toString()

    /** A new widget is placed and its configuration screen picks a list and one of its counters, then saves. */
    private fun configure(list: Int, counter: Int = 0): Pair<Int, WidgetConfigurationActivity> {
        val widgetId = widgets.createWidget(CounterWidgetProvider::class.java, R.layout.widget_layout)
        val intent = Intent(app, WidgetConfigurationActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        val activity = Robolectric.buildActivity(WidgetConfigurationActivity::class.java, intent).setup().get()
        activity.binding.secondSpinner.setSelection(list)
        idle()
        activity.binding.firstSpinner.setSelection(counter)
        activity.binding.button.performClick()
        idle()
        return widgetId to activity
    }

    /** The purchase as the store reports it, kept where the app's billing connection keeps it. */
    private fun purchase(sku: String) {
        BillingClient.setPurchasedSkuForTesting(sku)
        app.prefs.putString("purchased_sku", sku)
    }

    @Test
    fun configuredWidgetShowsItsCounterAndCountsByItsStepOnEachClick() {
        val list = lists()[0]
        val counter = Counter(title = "Laps", countStep = BigDecimal(3))
        graph.lists.addCounter(list.id, null, counter)
        graph.await({ graph.widget.loadCounter(counter.id) }) { it != null }
        purchase("premium_plus_tally")

        val (widgetId, activity) = configure(0, 1)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertEquals("Laps", shown(widgetId, R.id.counter_title))
        assertEquals("0", shown(widgetId, R.id.counter_value))

        for (expected in listOf(3, 6)) {
            widgets.getViewFor(widgetId).findViewById<View>(R.id.cbtn_plus_one)!!.performClick()
            idle()
            graph.await({ graph.widget.loadCounter(counter.id)!!.value }) { it.compareTo(BigDecimal(expected)) == 0 }
            assertEquals("$expected", shown(widgetId, R.id.counter_value))
        }
        assertEquals(2, graph.await({ graph.statistics.fetchCounters(listOf(counter.id)) }) { it.size == 2 }.size)
    }

    @Test
    fun updateBroadcastShowsWhatChangedInTheAppAndAClickerWidgetShowsItsListName() {
        purchase("premium_ultra_tally")
        val clicker = lists()[3]
        assertEquals(ListTypes.CLICKER, clicker.type)
        val (widgetId, _) = configure(3)
        assertEquals(clicker.name, shown(widgetId, R.id.counter_title))

        val counter = clicker.counters.single()
        counter.value = BigDecimal(5)
        graph.lists.applyCounterAction(clicker.id, null, counter, CounterAction.ADD)
        graph.await({ graph.widget.loadCounter(counter.id)!!.value }) { it.compareTo(BigDecimal(5)) == 0 }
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
        assertEquals(widgetId, WidgetPrefs.load(app.prefs, widgetId, app.moshi)?.widgetId)

        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setComponent(ComponentName(app, CounterWidgetProvider::class.java))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        )
        idle()

        assertNull(WidgetPrefs.load(app.prefs, widgetId, app.moshi))
    }

    @Test
    fun withoutAPurchaseSavingOpensThePurchaseDialog() {
        lists()
        val (widgetId, activity) = configure(0)

        assertTrue(activity.supportFragmentManager.findFragmentByTag("purchase_support_dialog") is PurchaseSupportDialog)
        assertEquals(View.VISIBLE, activity.binding.linearLayout.visibility)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(WidgetPrefs.load(app.prefs, widgetId, app.moshi))
    }
}
