package de.oblazo.strichliste

import android.os.Bundle
import android.view.Menu
import android.view.View
import app.counter.ClickerFragment
import app.counter.CounterDetailFragment
import app.counter.CounterListFragment
import app.counter.CounterTutorialFragment
import app.counter.edit.BaseCounterListFragment
import app.counter.edit.JoinListDialog
import app.databinding.ActivityDrawerBinding
import app.listdialog.BaseActivity
import app.preferences.ListPreferences
import app.preferences.Preferences
import app.util.sumCounterValues
import app.viewmodel.ListViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListTypes
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * The main screen: the toolbar, the selected list shown by the fragment of its type (endFrame)
 * and the ad slot below it (startFrame).
 */
class MainActivity : BaseActivity() {

    @Inject
    lateinit var sharedPrefs: Preferences

    @Inject
    lateinit var listPrefs: ListPreferences

    @Inject
    lateinit var listViewModel: ListViewModel

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var analytics: FirebaseAnalytics

    lateinit var binding: ActivityDrawerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDrawerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbarInclude.navFabJoinLayout.setOnClickListener {
            JoinListDialog().show(supportFragmentManager, "join_list_dialog")
        }

        // The first start finds no lists and makes the four samples.
        if (runBlocking { listViewModel.getAllLists() }.isEmpty()) {
            listViewModel.createDefaultLists()
        }
        if (savedInstanceState == null) {
            showSelectedList()
        }
    }

    /**
     * Shows the selected list (the first one while none is selected) in the fragment of its type.
     */
    fun showSelectedList() {
        val lists = runBlocking { listViewModel.getAllLists() }.sortedBy { it.order }
        val list = lists.find { it.id == listPrefs.selectedListId }
            ?: lists.first().also { listPrefs.selectedListId = it.id }
        supportActionBar?.title = list.name
        val fragment = when (list.type) {
            ListTypes.CLICKER -> ClickerFragment()
            ListTypes.TALLY -> CounterDetailFragment()
            ListTypes.ROUND_COUNTER -> CounterListFragment()
            ListTypes.COUNTER -> CounterTutorialFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.endFrame, fragment).commit()
    }

    /**
     * The options of the list screens; each fragment shows and hides its own.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_list, menu)
        return true
    }

    fun getTag(): String = MainActivity::class.java.simpleName

    /**
     * Whether the ad slot is hidden, so that the screens pad their bottom for the system bar.
     */
    fun isBindingHidden(): Boolean = binding.startFrame.visibility != View.VISIBLE

    fun clearCurrentFragment() {
        supportFragmentManager.findFragmentById(R.id.endFrame)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * Shows a counter the counter dialog created on the list screen.
     */
    fun addCounterToList(position: Int, counter: Counter) {
        val fragment = supportFragmentManager.findFragmentById(R.id.endFrame) as? BaseCounterListFragment ?: return
        fragment.list.counters.add(position, counter)
        fragment.adapter.notifyItemInserted(position)
        fragment.updateTotal(fragment.list.counters.sumCounterValues())
    }

    fun updateClickerCounter(counter: Counter) {
        (supportFragmentManager.findFragmentById(R.id.endFrame) as? ClickerFragment)?.updateCounter(counter)
    }
}
