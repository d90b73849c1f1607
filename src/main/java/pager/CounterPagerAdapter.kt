/*
 * Builds the pages of one counter's statistics row. instantiateItem inflates a chart or details
 * page and adds it to the container. It then launches a Main coroutine that loads the counter's
 * count entries on IO, sorts them by time and fills the page through bindChart or bindDetails. The
 * Job sits in the page root's tag, where destroyItem finds and cancels it before removing the
 * view. Both bind methods read only the entries and the constructor's counter, so pages share no
 * mutable state.
 */
package pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.chart.CountValueFormatter
import app.databinding.CounterStatisticsChartTabBinding
import app.databinding.CounterStatisticsDetailsTabBinding
import app.model.CountEntry
import app.preferences.Preferences
import app.util.DateUtils
import app.util.toPlainDecimalString
import app.viewmodel.StatisticsViewModel
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.getColorOrDefault
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

/**
 * The pages of one counter's statistics row: the history chart (what was counted per day) and
 * the details. A counter of a shared list has only the details page, as its row has only that tab.
 */
class CounterPagerAdapter(
    private val statisticsViewModel: StatisticsViewModel,
    private val counter: Counter,
    private val pageCount: Int,
    context: Context,
    @Suppress("UNUSED_PARAMETER") pageIndex: Int,
    private val sharedPrefs: Preferences,
    private val isSharedList: Boolean
) : PagerAdapter() {

    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int = pageCount

    /**
     * instantiateItem returns the page root as its key object, so a page matches only its own
     * view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // On a private list with pageCount 2, position 0 is the chart and position 1 the details;
        // a shared list gets details at every position.
        val binding = if (position == 0 && !isSharedList) {
            CounterStatisticsChartTabBinding.inflate(inflater, container, false)
        } else {
            CounterStatisticsDetailsTabBinding.inflate(inflater, container, false)
        }
        container.addView(binding.root)

        // The job is kept on the page's root, so destroyItem cancels it with the page.
        binding.root.tag = CoroutineScope(Dispatchers.Main).launch {
            // Only the fetch leaves Main; sorting and binding run on Main after it. Sorting puts
            // the newest entry last, which bindDetails relies on.
            val countEntries = withContext(Dispatchers.IO) {
                statisticsViewModel.fetchTimestamps(listOf(counter.id))
            }.sortedBy { it.timestamp }
            when (binding) {
                is CounterStatisticsChartTabBinding -> bindChart(binding, countEntries)
                is CounterStatisticsDetailsTabBinding -> bindDetails(binding, countEntries)
            }
        }
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // as? skips cancelling when the tag holds no Job.
        val view = obj as View
        (view.tag as? Job)?.cancel()
        container.removeView(view)
    }

    /**
     * One point per day with counts: the sum of what was counted that day.
     */
    private fun bindChart(binding: CounterStatisticsChartTabBinding, countEntries: List<CountEntry>) {
        // Days follow the device's time zone, so a count just after local midnight lands on the
        // new day.
        val zone = ZoneId.systemDefault()
        // groupBy keeps first-seen order, so with sorted entries the days run oldest to newest;
        // days without counts get no group.
        val days = countEntries.groupBy { Instant.ofEpochMilli(it.timestamp).atZone(zone).toLocalDate() }.values
        // x is the day's index, not its date: counts on the 1st and the 5th become x 0 and x 1,
        // with no gap between them.
        val entries = days.mapIndexed { day, counts ->
            Entry(day.toFloat(), counts.fold(BigDecimal.ZERO) { sum, count -> sum + count.action }.toFloat())
        }
        val dataSet = LineDataSet(entries, counter.title)
        dataSet.colors = listOf(counter.getColorOrDefault(sharedPrefs))
        val data = LineData(dataSet)
        data.setValueFormatter(CountValueFormatter())
        val dateFormat = android.text.format.DateFormat.getDateFormat(binding.root.context)
        binding.lineChart.data = data
        binding.lineChart.description.isEnabled = false
        binding.lineChart.legend.isEnabled = false
        // Labels use the same day order as the x values, so label i names point i; each is
        // formatted from that day's first timestamp.
        binding.lineChart.xAxis.valueFormatter = IndexAxisValueFormatter(days.map { dateFormat.format(it.first().timestamp) })
        binding.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.lineChart.invalidate()
    }

    private fun bindDetails(binding: CounterStatisticsDetailsTabBinding, countEntries: List<CountEntry>) {
        val context = binding.root.context
        val date = android.text.format.DateFormat.getLongDateFormat(context)
        val time = android.text.format.DateFormat.getTimeFormat(context)
        fun format(millis: Long) = date.format(millis) + " " + time.format(millis)
        // Each value stays "-" when the counter has no entries; creation, reset and current value
        // are shown either way.
        var lastCount = "-"
        var min = "-"
        var max = "-"
        var perDay = "-"
        var perHour = "-"
        var perMinute = "-"

        if (countEntries.isNotEmpty()) {
            lastCount = format(countEntries.last().timestamp)
            // The counter's value after each count, from its value before the first one.
            val values = countEntries.runningFold(counter.value - countEntries.fold(BigDecimal.ZERO) { sum, count -> sum + count.action }) { value, count ->
                value + count.action
            }
            // With value 5 and actions 2, −1, 1, the start is 3 and the values are 3, 5, 4, 5, so
            // min is 3 and max is 5; the start itself counts.
            min = values.min().toPlainDecimalString()
            max = values.max().toPlainDecimalString()
            // Rates over the time since the counter was created, or since its reset
            val start = if (counter.reset != -1L) counter.reset else counter.created
            val now = Instant.now()
            val days = DateUtils.daysBetween(
                Instant.ofEpochMilli(start).atZone(ZoneId.systemDefault()).toLocalDate(),
                now.atZone(ZoneId.systemDefault()).toLocalDate()
            )
            // Hours and minutes are floored at 1, so a fresh counter divides by 1, not 0; 90
            // minutes since start gives hours 1 and minutes 90.
            val hours = ChronoUnit.HOURS.between(Instant.ofEpochMilli(start), now).coerceAtLeast(1)
            val minutes = ChronoUnit.MINUTES.between(Instant.ofEpochMilli(start), now).coerceAtLeast(1)
            // Rates use the counter's current value, not the entries' sum, rounded half up to two
            // places: 10 over 3 days gives 3.33.
            perDay = counter.value.divide(BigDecimal(days), 2, RoundingMode.HALF_UP).toPlainDecimalString()
            perHour = counter.value.divide(BigDecimal(hours), 2, RoundingMode.HALF_UP).toPlainDecimalString()
            perMinute = counter.value.divide(BigDecimal(minutes), 2, RoundingMode.HALF_UP).toPlainDecimalString()
        }

        binding.apply {
            counterCreationValue.text = format(counter.created)
            counterLastClickValue.text = lastCount
            counterMaxValue.text = max
            counterMinValue.text = min
            counterPerDayValue.text = perDay
            counterPerHourValue.text = perHour
            counterPerMinuteValue.text = perMinute
            // -1 marks a counter that was never reset, here and when choosing the rate start.
            counterResetValue.text = if (counter.reset != -1L) format(counter.reset) else "-"
            statsCounterValue.text = counter.value.toPlainDecimalString()
        }
    }
}
