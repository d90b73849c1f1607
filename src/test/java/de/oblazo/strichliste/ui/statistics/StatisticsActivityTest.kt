/*
 * Stores a list with three counters and four count entries through the app's own repository and
 * view model, then selects that list. It opens the statistics screen from the main screen's menu
 * and checks the charts and numbers in the first two rows. Chart data and texts are read through
 * await with a condition, because they are filled in after the screen appears. The tall h2000dp
 * screen gives the rows room to be laid out with view holders.
 */
package de.oblazo.strichliste.ui.statistics

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.counters2.CounterTabViewHolder
import app.counters2.ListTabViewHolder
import app.entities.CounterEntity
import app.entities.ListEntity
import app.model.CountEntry
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import de.oblazo.strichliste.MainActivity
import de.oblazo.strichliste.TallyApplication
import de.oblazo.strichliste.WidgetConfigurationActivity
import de.oblazo.strichliste.await
import de.oblazo.strichliste.listPrefs
import de.oblazo.strichliste.listViewModel
import de.oblazo.strichliste.R
import de.oblazo.strichliste.models.ListTypes
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class StatisticsActivityTest {
    private val app = RuntimeEnvironment.getApplication() as TallyApplication

    /**
     * Reads a text view's text, waiting through await until the text is no longer empty.
     */
    private fun View.text(id: Int) = await({ requireViewById<TextView>(id).text.toString() }, { it.isNotEmpty() })

    @Test
    fun statisticsOfTheShownListComeFromItsCountersAndTheirStoredCounts() {
        // A day is 86,400,000 ms; the list and all three counters are dated two days back.
        val day = 24 * 3600 * 1000L
        val now = System.currentTimeMillis()
        val list = ListEntity(name = "Birds", created = now - 2 * day, order = 0, typeId = ListTypes.COUNTER.id)
        val robin = CounterEntity(title = "Robin", value = BigDecimal(3), order = 0, tsCreated = now - 2 * day, listId = list.id)
        val wren = CounterEntity(title = "Wren", value = BigDecimal(1), order = 1, tsCreated = now - 2 * day, listId = list.id)
        // A second counter of the same title, not yet counted
        val robin2 = CounterEntity(title = "Robin", value = BigDecimal.ZERO, order = 2, tsCreated = now - 2 * day, listId = list.id)
        // The repository comes from a WidgetConfigurationActivity injected by hand, without
        // launching it.
        val repository = WidgetConfigurationActivity().also { app.androidInjector().inject(it) }.repository
        runBlocking { repository.saveListsAndCounters(listOf(list), listOf(robin, wren, robin2)) }
        // Robin is counted twice a day ago and once now, and Wren once now: four entries in all.
        app.listViewModel.saveTimestamps(
            listOf(now - day, now - day, now).map { CountEntry(0, BigDecimal.ONE, it, robin.id) } + CountEntry(0, BigDecimal.ONE, now, wren.id)
        )
        // Holds until all four entries can be read back, so the screens open with complete data.
        await({ app.listViewModel.findTimestamps(arrayOf(robin.id, wren.id)) }, { it.size == 4 })
        // The statistics screen below opens on this list because it is the selected one.
        app.listPrefs.selectedListId = list.id

        // The statistics item of the list screen's menu
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The click only records the intent it starts; the intent is taken from the shadow and
        // used to build the statistics activity by hand.
        shadowOf(main).clickMenuItem(R.id.statistics)
        val screen = Robolectric.buildActivity(StatisticsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val rows = screen.requireViewById<RecyclerView>(R.id.statistics_recycler)

        // The list: each counter's share, and the rate of the list over the two days since it was made
        val listRow = await({ rows.findViewHolderForAdapterPosition(0) as ListTabViewHolder? }, { it != null })!!
        val pie = listRow.viewPager.requireViewById<PieChart>(R.id.pieChart)
        val shares = await({ pie.data?.dataSets?.single()?.entries }, { it != null })!!
        // Slices follow counter order with each counter's current value, so the uncounted second
        // Robin appears with 0 under a repeated label.
        assertEquals(listOf("Robin" to 3f, "Wren" to 1f, "Robin" to 0f), shares.map { (it as PieEntry).label to it.value })
        // Each bar is labelled with its counter's title, the same title twice too.
        val bars = listRow.viewPager.requireViewById<BarChart>(R.id.barChart)
        val labels = await({ bars.xAxis.valueFormatter }, { it != null })!!
        // The bars are indexed 0, 1 and 2, and the formatter must label each by its own counter,
        // giving Robin twice.
        assertEquals(listOf("Robin", "Wren", "Robin"), (0..2).map { labels.getFormattedValue(it.toFloat()) })
        listRow.tabLayout.getTabAt(2)!!.select()
        // The four counts over the two days since the list was made give 2 per day.
        assertEquals("2", listRow.viewPager.text(R.id.per_day_value))

        // A counter: what was counted per day, and its rates
        val robinRow = rows.findViewHolderForAdapterPosition(1) as CounterTabViewHolder
        val chart = robinRow.viewPager.requireViewById<LineChart>(R.id.lineChart)
        val perDay = await({ chart.data?.dataSets?.single()?.entries }, { it != null })!!
        // Robin's entries grouped by day: two a day ago and one today, so 2 then 1.
        assertEquals(listOf(2f, 1f), perDay.map { it.y })
        // Robin's 3 counts over 2 days give 1.5 per day; over 48 hours they give 0.0625 per hour,
        // shown as 0.06.
        assertEquals("1.5", robinRow.viewPager.text(R.id.counter_per_day_value))
        assertEquals("0.06", robinRow.viewPager.text(R.id.counter_per_hour_value))
        assertEquals("0" to "3", robinRow.viewPager.text(R.id.counter_min_value) to robinRow.viewPager.text(R.id.counter_max_value))
    }
}
