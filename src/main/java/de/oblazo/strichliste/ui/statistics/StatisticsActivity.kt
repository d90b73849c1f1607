/*
 * Shows statistics for the list whose id ListPreferences holds as selected. onCreate applies the
 * theme from Preferences, inflates the layout and sets up the toolbar with an up arrow. It then
 * fetches the list model, titles the bar with the list's name and fills a vertical RecyclerView
 * through StatisticsAdapter, which also gets the view model and fragment manager to build its
 * rows.
 */
package de.oblazo.strichliste.ui.statistics

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.counters2.StatisticsAdapter
import app.databinding.ActivityStatisticsBinding
import app.listdialog.BaseActivity
import app.preferences.ListPreferences
import app.preferences.Preferences
import app.util.getThemeStyle
import app.viewmodel.StatisticsViewModel
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * The statistics of the selected list: a row for the whole list, then one row per counter.
 */
class StatisticsActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: StatisticsViewModel

    @Inject
    lateinit var prefs: Preferences

    @Inject
    lateinit var listPrefs: ListPreferences

    lateinit var binding: ActivityStatisticsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(getThemeStyle(this, prefs))
        binding = ActivityStatisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // runBlocking holds onCreate until the fetch returns, so list is ready before the title
        // and adapter use it.
        val list = runBlocking { viewModel.fetchListModel(listId = listPrefs.selectedListId) }
        supportActionBar?.title = list.name
        binding.statisticsRecycler.layoutManager = LinearLayoutManager(this)
        binding.statisticsRecycler.adapter = StatisticsAdapter(list, prefs, listPrefs, viewModel, supportFragmentManager, 0)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up just finishes this activity rather than starting a parent screen.
        finish()
        return true
    }
}
