/*
 * Builds the statistics pages for the selected list as a ViewPager adapter: a pie chart, a bar
 * chart, and detail pages with dates, totals and averages. instantiateItem inflates a layout
 * chosen by position and the hasNegativeValue flag, then starts a coroutine that loads the list
 * model and then its count entries on the IO dispatcher, and binds the matching page on Main. The
 * coroutine's Job is stored in the page root's tag, which destroyItem reads to cancel loading
 * before it removes and clears the page. The layout choice and the binding choice must use the
 * same position mapping.
 */
package app.statistics

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.chart.CountValueFormatter
import app.model.CountEntry
import app.preferences.ListPreferences
import app.preferences.Preferences
import app.util.ChartColors
import app.util.DateUtils
import app.util.sumCounterValues
import app.util.toPlainDecimalString
import app.viewmodel.StatisticsViewModel
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.renderer.PieChartRenderer
import de.oblazo.strichliste.R
import de.oblazo.strichliste.databinding.ListStatisticsBarTabBinding
import de.oblazo.strichliste.databinding.ListStatisticsDetailsTabBinding
import de.oblazo.strichliste.databinding.ListStatisticsPieTabBinding
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

/**
 * getCount returns pageCount unchanged, so pageCount alone sets how many detail pages follow the
 * chart pages; hasNegativeValue only decides whether a pie page comes first.
 */
class StatisticsPagerAdapter(
    private val pageCount: Int,
    private val hasNegativeValue: Boolean,
    private val statisticsViewModel: StatisticsViewModel,
    private val listPrefs: ListPreferences,
    private val sharedPrefs: Preferences,
    context: Context
) : PagerAdapter() {

    /**
     * The inflater is fetched once here; the context itself is not kept as a field.
     */
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int = pageCount

    /**
     * Each page's key object is its own root view, so identity of view and key is the whole test.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // With a negative value there is no pie chart: page 0 is the bar chart and every other page
        // is details. Otherwise page 0 is the pie chart, page 1 the bar chart, and the rest details.
        val binding = if (hasNegativeValue) {
            if (position == 0) {
                ListStatisticsBarTabBinding.inflate(inflater, container, false)
            } else {
                ListStatisticsDetailsTabBinding.inflate(inflater, container, false)
            }
        } else {
            when (position) {
                0 -> ListStatisticsPieTabBinding.inflate(inflater, container, false)
                1 -> ListStatisticsBarTabBinding.inflate(inflater, container, false)
                else -> ListStatisticsDetailsTabBinding.inflate(inflater, container, false)
            }
        }
        // The adapter must attach the page itself before returning it as the key.
        container.addView(binding.root)

        // Runs on the main thread. The list model is fetched first because its counters supply the
        // ids for the count-entry fetch. Binding happens back on Main once both IO calls return.
        // The job is kept on the page's root, so destroyItem cancels it with the page.
        binding.root.tag = CoroutineScope(Dispatchers.Main).launch {
            val listModel: ListModel = withContext(Dispatchers.IO) {
                // selectedListId is read when the coroutine runs, not when the adapter is built.
                statisticsViewModel.fetchListModel(listId = listPrefs.selectedListId)
            }
            val counters = listModel.counters
            val countEntries: List<CountEntry> = withContext(Dispatchers.IO) {
                // The ids come from the model just loaded, so this call cannot start before the
                // first one returns.
                statisticsViewModel.fetchTimestamps(counters.map { it.id })
            }

            if (hasNegativeValue) {
                if (position == 0) {
                    // These casts depend on the inflate branches above using the same position
                    // rules; if one mapping changes without the other, the cast fails with a
                    // ClassCastException.
                    bindBarChart(binding as ListStatisticsBarTabBinding, counters)
                } else {
                    bindDetailsTab(binding as ListStatisticsDetailsTabBinding, listModel, countEntries)
                }
            } else {
                when (position) {
                    0 -> bindPieChart(binding as ListStatisticsPieTabBinding, counters)
                    1 -> bindBarChart(binding as ListStatisticsBarTabBinding, counters)
                    else -> bindDetailsTab(binding as ListStatisticsDetailsTabBinding, listModel, countEntries)
                }
            }
        }

        // Returning the root makes it the key that isViewFromObject and destroyItem receive.
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the root returned by instantiateItem, whose tag holds the loading Job.
        val view = obj as View
        (view.tag as? Job)?.cancel()
        container.removeView(view)
        // Clearing runs after removal, so the detached page tree is emptied as well.
        clearViews(view)
    }

    /**
     * Recurses depth first, so every child is visited before its parent calls removeAllViews;
     * reversing the order would leave childCount at zero and skip the children. Nulling each
     * background callback unlinks drawables from their views.
     */
    private fun clearViews(view: View) {
        view.background?.callback = null
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) { clearViews(view.getChildAt(i)) }
            view.removeAllViews()
        }
    }

    private fun bindPieChart(binding: ListStatisticsPieTabBinding, counters: List<Counter>) {
        val pieEntries = ArrayList<PieEntry>()
        for (counter in counters) {
            // Each BigDecimal count is turned into a float slice value labelled with the counter
            // title; this page exists only when hasNegativeValue is false.
            pieEntries.add(PieEntry(counter.value.toFloat(), counter.title))
        }
        val pieDataSet = PieDataSet(pieEntries, "")
        // One color per counter, derived from the color preference.
        pieDataSet.colors = ChartColors.colorsFor(
            sharedPrefs.color,
            counters.size,
            binding.root.context
        )
        pieDataSet.setValueTextColor(Color.WHITE)
        // Values sit outside the slices with connector lines, and the line color follows dark mode
        // for contrast.
        pieDataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        if (sharedPrefs.isDarkMode) {
            pieDataSet.valueLineColor = Color.WHITE
        } else {
            pieDataSet.valueLineColor = Color.BLACK
        }
        val data = PieData(pieDataSet)
        data.setValueTextSize(14f)
        data.setValueFormatter(CountValueFormatter())
        val chart = binding.pieChart
        chart.data = data
        chart.isClickable = false
        chart.description.isEnabled = false
        chart.isRotationEnabled = false
        // The sum goes on its own line inside the string resource's text.
        chart.centerText = chart.context.getString(R.string.sumOfCounters, "\n" + counters.sumCounterValues())
        chart.setTouchEnabled(false)
        // The renderer is cast to PieChartRenderer to reach the paint used for the center text.
        if (sharedPrefs.isDarkMode) {
            (chart.renderer as PieChartRenderer).paintCenterText.color = Color.WHITE
        } else {
            (chart.renderer as PieChartRenderer).paintCenterText.color = Color.BLACK
        }
        chart.animateXY(500, 500)
        chart.invalidate()
        chart.legend.isEnabled = false
    }

    /**
     * Build and fill a bar chart.
     */
    private fun bindBarChart(binding: ListStatisticsBarTabBinding, counters: List<Counter>) {
        val entries = mutableListOf<BarEntry>()
        // Bars are placed by index, so three counters give x values 0, 1 and 2, which
        // IndexAxisValueFormatter maps back to titles.
        counters.mapIndexed { position, counter ->
            entries.add(BarEntry(position.toFloat(), counter.value.toFloat()))
        }
        val dataSet: BarDataSet = BarDataSet(entries, "BarDataSet")
        dataSet.colors = ChartColors.colorsFor(
            sharedPrefs.color,
            counters.size,
            binding.barChart.context
        )
        val data = BarData(dataSet)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(14f)
        data.setValueFormatter(CountValueFormatter())
        binding.barChart.data = data
        binding.barChart.isClickable = false
        binding.barChart.axisRight.isEnabled = false

        // An empty counter list returns here, after the data is set but before the axis, labels
        // and styling are configured. For example, a minimum of -3.5 sets the axis floor to -3.5,
        // and a minimum of 2 keeps it at 0.
        val minCounterValue = counters.map { it.value }.minOrNull() ?: return
        // allow negative values if necessary
        binding.barChart.axisLeft.axisMinimum =
            if (minCounterValue < BigDecimal.ZERO) minCounterValue.toFloat() else 0f

        binding.barChart.description.isEnabled = false
        binding.barChart.setDrawValueAboveBar(false)
        binding.barChart.setDrawGridBackground(false)
        binding.barChart.setTouchEnabled(false)
        val names = counters.map { it.title }
        // One label per entry, so every bar gets its title.
        binding.barChart.xAxis.setLabelCount(dataSet.entryCount)
        binding.barChart.xAxis.valueFormatter = IndexAxisValueFormatter(names)
        binding.barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Only dark mode changes the axis text colors; otherwise the chart's defaults stay.
        if (sharedPrefs.isDarkMode) {
            binding.barChart.xAxis.textColor = Color.WHITE
            binding.barChart.axisLeft.textColor = Color.WHITE
        }
        binding.barChart.animateY(500)
        binding.barChart.legend.isEnabled = false
        binding.barChart.invalidate()
    }

    private fun bindDetailsTab(binding: ListStatisticsDetailsTabBinding,
                               listModel: ListModel,
                               countEntries: List<CountEntry>) {
        val counters: List<Counter> = listModel.counters
        // Duplicates are dropped and the values sorted, so last() is the most recent count.
        val timestamps: List<Long> = countEntries.map { it.timestamp }.distinct().sorted()
        val dateFormat: DateFormat = android.text.format.DateFormat.getLongDateFormat(binding.root.context)
        val timeFormat: DateFormat = android.text.format.DateFormat.getTimeFormat(binding.root.context)
        val created = dateFormat.format(listModel.created) + " " + timeFormat.format(listModel.created)
        var lastCount = "-"
        // A reset value of -1 means the list was never reset.
        val reset = if (listModel.reset != -1L) {
            dateFormat.format(listModel.reset) + " " + timeFormat.format(listModel.reset)
        } else {
            "-"
        }
        var perDay = "-"
        var perWeek = "-"
        var perMonth = "-"

        // Without any count entries, the last count and all three averages stay "-".
        if (timestamps.isNotEmpty()) {
            lastCount = dateFormat.format(timestamps.last()) + " " + timeFormat.format(timestamps.last())
            val sumCounterValues = counters.sumCounterValues()
            // use reset as start date if it has been made
            val startDate = if (listModel.reset != -1L) { listModel.reset } else { listModel.created }
            val firstDate = Instant.ofEpochMilli(startDate).atZone(ZoneId.systemDefault()).toLocalDate()
            val now = Instant.now().atZone(ZoneId.systemDefault()).toLocalDate()
            val days = DateUtils.daysBetween(firstDate, now)
            val weeks = DateUtils.weeksBetween(firstDate, now)
            val months = DateUtils.monthsBetween(firstDate, now)
            // Division keeps two decimals with HALF_UP, so a sum of 10 over 4 days gives 2.50
            // before formatting.
            perDay = sumCounterValues
                .divide(BigDecimal(days), 2, RoundingMode.HALF_UP).toPlainDecimalString()
            perWeek = sumCounterValues
                .divide(BigDecimal(weeks), 2, RoundingMode.HALF_UP).toPlainDecimalString()
            perMonth = sumCounterValues
                .divide(BigDecimal(months), 2, RoundingMode.HALF_UP).toPlainDecimalString()
        }

        binding.apply {
            countersValue.text = counters.size.toString()
            creationValue.text = created
            lastClickValue.text = lastCount
            perMonthValue.text = perMonth
            perWeekValue.text = perWeek
            perDayValue.text = perDay
            resetValue.text = reset
            // The sum is shown whether or not count entries exist.
            sumValue.text = counters.sumCounterValues().toPlainDecimalString()
        }
    }

}
