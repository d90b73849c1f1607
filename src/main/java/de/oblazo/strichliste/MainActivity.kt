/*
 * Hosts the main screen. onCreate applies the theme, reads the stored lists (adding samples when
 * none exist), reattaches sync for shared lists, then builds the drawer, connects billing, fills
 * the ad slot and requests consent information. The drawer and the list screen meet in
 * listPrefs.selectedListId: showSelectedList places the fragment for that list's type in endFrame,
 * and the lists observer keeps drawer, title and selection in step with the store. Public methods
 * let other screens change the visible counters and share CSV.
 */
package de.oblazo.strichliste

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.counter.ClickerFragment
import app.counter.CounterDetailFragment
import app.counter.CounterListFragment
import app.counter.CounterTutorialFragment
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.counter.edit.BaseCounterListFragment
import app.counter.edit.BaseListFragment
import app.counter.edit.containsTallySku
import app.counter.edit.getTallySkus
import app.counter.edit.JoinListDialog
import app.databinding.ActivityDrawerBinding
import app.databinding.BannerInhouseBinding
import app.listdialog.BaseActivity
import app.listdialog.CreateListDialog
import app.lists.ListsAdapter
import app.lists.ListTouchCallback
import app.preferences.ListPreferences
import app.preferences.Preferences
import app.privacy.ConsentRequestFactory
import app.util.getThemeStyle
import app.util.sumCounterValues
import app.viewmodel.ListViewModel
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListModel
import de.oblazo.strichliste.models.ListTypes
import de.oblazo.strichliste.models.deepEquals
import de.oblazo.strichliste.ui.statistics.StatisticsActivity
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The main screen: the toolbar, the selected list shown by the fragment of its type (endFrame)
 * and the ad slot below it (startFrame).
 */
class MainActivity : BaseActivity() {

    /**
     * Must be injected by the time super.onCreate returns, because the next line of onCreate reads
     * it.
     */
    @Inject
    lateinit var sharedPrefs: Preferences

    /**
     * Holds selectedListId, the list the screen shows; the drawer, showLists and showSelectedList
     * all read and write it.
     */
    @Inject
    lateinit var listPrefs: ListPreferences

    @Inject
    lateinit var listViewModel: ListViewModel

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var analytics: FirebaseAnalytics

    lateinit var binding: ActivityDrawerBinding

    lateinit var billingClient: BillingClient

    /**
     * The in-house banner in the ad slot, set once no ad loaded.
     */
    lateinit var inHouseAdBinding: BannerInhouseBinding

    /**
     * The lists the drawer shows, in their order; the drawer's adapter changes it in place.
     */
    private lateinit var drawerLists: MutableList<ListModel>
    private lateinit var listsAdapter: ListsAdapter
    /**
     * Created after listsAdapter, yet the adapter's drag callback can name it, since that lambda
     * reads the field only when a drag starts.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before inflating, so the views take the chosen theme's attributes.
        setTheme(getThemeStyle(this, sharedPrefs))
        binding = ActivityDrawerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // A colour picked from the primary palette colours the bars; one from the accent palette
        // the add button (the list screens).
        if (sharedPrefs.hasColor() && sharedPrefs.isPrimary()) {
            binding.toolbar.setBackgroundColor(sharedPrefs.color)
            window.statusBarColor = sharedPrefs.color
        }
        binding.toolbarInclude.navFabJoinLayout.setOnClickListener {
            JoinListDialog().show(supportFragmentManager, "join_list_dialog")
        }
        binding.toolbarInclude.navGlobalSettings.setOnClickListener {
            startActivity(Intent(this, PreferencesActivity::class.java))
        }

        // The first start finds no lists and makes the four samples, which are then read.
        var storedLists = runBlocking { loadMutableListsSuspend(this@MainActivity) }
        if (storedLists.isEmpty()) {
            listViewModel.createDefaultLists()
            // Read again so that storedLists holds what the store has once the samples are added.
            storedLists = runBlocking { loadMutableListsSuspend(this@MainActivity) }
        }
        // Live sync: the store listeners that sharing and joining add end with their activity, so
        // each start attaches one again for every shared or joined list (the sample lists have none).
        storedLists.mapNotNull { it.sharedListId }.forEach {
            addSubscription(listViewModel.getSharedList(it))
        }
        // On re-creation the fragment manager restores the fragment in endFrame, so it is not
        // replaced again.
        if (savedInstanceState == null) {
            showSelectedList()
        }
        setUpDrawer(storedLists)
        connectBilling()
        // Dispatchers.Main queues connectBilling's coroutine until after onCreate returns, so this
        // check sees the tier stored earlier; a purchase found now hides the slot only on a later
        // onCreate.
        showAdSlot()
        requestConsentInfo()
    }

    /**
     * The drawer of lists: picking one shows it; in edit mode the lists are renamed, deleted and
     * dragged into another order; the create button opens the create-list dialog.
     */
    private fun setUpDrawer(storedLists: MutableList<ListModel>) {
        val drawer = binding.toolbarInclude
        val toggle = ActionBarDrawerToggle(this, binding.drawer, binding.toolbar, R.string.drawer_open, R.string.drawer_close)
        binding.drawer.addDrawerListener(toggle)
        toggle.syncState()
        // Sorted in place: drawerLists is the very list passed in, not a copy.
        drawerLists = storedLists.apply { sortBy { it.order } }
        // A tap stores the selection, shows that list and closes the drawer; a drag handle starts
        // a drag through itemTouchHelper.
        listsAdapter = ListsAdapter(drawerLists, listViewModel, { list ->
            listPrefs.selectedListId = list.id
            showSelectedList()
            binding.drawer.closeDrawers()
        }, { holder -> itemTouchHelper.startDrag(holder) })
        itemTouchHelper = ItemTouchHelper(ListTouchCallback(listsAdapter))
        drawer.navRecycler.layoutManager = LinearLayoutManager(this)
        drawer.navRecycler.adapter = listsAdapter
        itemTouchHelper.attachToRecyclerView(drawer.navRecycler)
        drawer.navHeaderActivateEditing.setOnClickListener { listsAdapter.toggleEditMode() }
        drawer.navFabCreateLayout.setOnClickListener {
            binding.drawer.closeDrawers()
            CreateListDialog().show(supportFragmentManager, "create_list_dialog")
        }
        // Observed last, because showLists uses listsAdapter and drawerLists.
        listViewModel.lists.observe(this) { showLists(it) }
    }

    /**
     * Shows the stored lists in the drawer, in their order. A list screen cleared for a new list
     * gives way to the newest list; a deleted selection to the first list.
     */
    private fun showLists(lists: List<ListModel>) {
        val sorted = lists.sortedBy { it.order }
        // A drag writes the new order itself: the rows are redrawn only when lists come or go or
        // change what they show, so that a drag goes on undisturbed.
        val shown = { all: List<ListModel> -> all.map { listOf(it.id, it.name, it.type, it.sharedListId) }.toSet() }
        if (shown(sorted) != shown(drawerLists)) {
            listsAdapter.setLists(sorted)
            listsAdapter.notifyDataSetChanged()
        }
        // No list means nothing to select; showSelectedList takes first() of the stored lists,
        // which throws on an empty list.
        if (sorted.isEmpty()) return
        // clearCurrentFragment is what empties endFrame; with orders 0, 1 and 2, the list at 2 is
        // chosen.
        if (supportFragmentManager.findFragmentById(R.id.endFrame) == null) {
            listPrefs.selectedListId = sorted.last().id
            showSelectedList()
        } else if (sorted.none { it.id == listPrefs.selectedListId }) {
            showSelectedList()
        } else {
            val selected = sorted.first { it.id == listPrefs.selectedListId }
            supportActionBar?.title = selected.name
            // Counters another device changed in a shared list show in place.
            if (selected.sharedListId != null) showChangedCounters(selected.counters)
        }
    }

    private fun showChangedCounters(counters: List<Counter>) {
        // Null when endFrame holds no BaseListFragment, for example while it is empty.
        val screen = supportFragmentManager.findFragmentById(R.id.endFrame) as? BaseListFragment
        if (screen?.view == null) return
        // deepEquals finds the counters with no identical copy on screen, that is, changed or new
        // ones. updateListCounter skips ids the screen lacks, so a counter added by another device
        // is not inserted here. Each update call does nothing on a screen that is not of its type.
        counters.filter { stored -> screen.list.counters.none { it.deepEquals(stored) } }.forEach {
            updateListCounter(it)
            updateClickerCounter(it)
        }
    }

    /**
     * Connects to the store; a purchased tier is kept for the purchase gates, and acknowledged if it
     * is not yet.
     */
    private fun connectBilling() {
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().build()
        CoroutineScope(Dispatchers.Main).launch {
            // BillingSetupListener gets the continuation; the coroutine waits until it is resumed
            // with the setup result.
            val result = suspendCoroutine<BillingResult> {
                billingClient.startConnection(BillingSetupListener(this@MainActivity, it))
            }
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Only a non-empty result holding a tally SKU passes its first purchase to
                // keepPurchase.
                billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, purchases ->
                    if (purchases.isNotEmpty() && purchases.containsTallySku()) keepPurchase(purchases.first())
                }
            }
        }
    }

    private fun keepPurchase(purchase: Purchase) {
        // Stores the purchase's first tally SKU; first throws if the purchase holds none.
        sharedPrefs.setPurchasedSku(purchase.skus.first { it in getTallySkus() })
        // Pending purchases and ones already acknowledged are skipped, so later starts do not
        // acknowledge the same purchase again.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            CoroutineScope(Dispatchers.Main).launch {
                acknowledgePurchaseSuspend(
                    this@MainActivity,
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                )
            }
        }
    }

    /**
     * The ad slot below the list: hidden once a tier is purchased, else an ad, or the in-house
     * banner when none loads.
     */
    private fun showAdSlot() {
        if (getTallySkus().contains(sharedPrefs.getPurchasedSku())) {
            binding.startFrame.visibility = View.GONE
            return
        }
        val adView = AdView(this)
        binding.startFrame.addView(adView)
        // Set before loadAd so that a failed load reaches InHouseAdListener.
        adView.setAdListener(InHouseAdListener(this))
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Asks the consent service whether ads consent applies and keeps its answer, which the settings
     * screen's privacy entry reads.
     */
    private fun requestConsentInfo() {
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Success stores both answers; failure only logs, leaving the values stored before.
        consentInformation.requestConsentInfoUpdate(this, ConsentRequestFactory.createParameters(this), {
            sharedPrefs.setConsentRequired(consentInformation.isConsentFormAvailable())
            sharedPrefs.setConsentStatus(consentInformation.getConsentStatus())
        }, { formError -> Log.w(getTag(), "Failed to request consent info update: " + formError.getMessage()) })
    }

    /**
     * Shows the selected list (the first one while none is selected) in the fragment of its type.
     */
    fun showSelectedList() {
        // Reads the store afresh rather than drawerLists, waiting with runBlocking.
        val lists = runBlocking { listViewModel.getAllLists() }.sortedBy { it.order }
        // An unknown or unset id falls back to the first list by order, which is stored so later
        // calls agree; with no lists, first() throws.
        val list = lists.find { it.id == listPrefs.selectedListId }
            ?: lists.first().also { listPrefs.selectedListId = it.id }
        supportActionBar?.title = list.name
        // This when must cover every ListTypes value, so a new type needs a fragment here.
        val fragment = when (list.type) {
            ListTypes.CLICKER -> ClickerFragment()
            ListTypes.TALLY -> CounterDetailFragment()
            ListTypes.ROUND_COUNTER -> CounterListFragment()
            ListTypes.COUNTER -> CounterTutorialFragment()
        }
        // replace drops whatever endFrame holds; commit runs later, so findFragmentById returns
        // the old fragment until then.
        supportFragmentManager.beginTransaction().replace(R.id.endFrame, fragment).commit()
    }

    /**
     * The options of the list screens; each fragment shows and hides its own.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_list, menu)
        return true
    }

    /**
     * Shares the selected list's counts as CSV and opens the statistics; the list screens handle the other options.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.statistics) {
            startActivity(Intent(this, StatisticsActivity::class.java))
            return true
        }
        if (item.itemId == R.id.share_list) {
            // Fetches the selected list in a main-thread coroutine; a null result shares nothing.
            CoroutineScope(Dispatchers.Main).launch {
                fetchListSuspend(this@MainActivity, listPrefs.selectedListId)?.let {
                    shareListSuspend(this@MainActivity, it)
                }
            }
            return true
        }
        // Items handled by neither branch go to super; when it returns false, the fragments' own
        // handlers get them.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Hands a list's CSV to the share sheet.
     */
    fun shareCsv(csv: String, fileName: String) {
        // The CSV travels as text in EXTRA_TEXT, not as a file: a fileName of "Darts" gives the
        // subject "Darts.csv" and the chooser title "Darts".
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/csv")
            .putExtra(Intent.EXTRA_SUBJECT, "$fileName.csv")
            .putExtra(Intent.EXTRA_TEXT, csv)
        startActivity(Intent.createChooser(intent, fileName))
    }

    fun getTag(): String = MainActivity::class.java.simpleName

    /**
     * Whether the ad slot is hidden, so that the screens pad their bottom for the system bar.
     */
    fun isAdSlotHidden(): Boolean = binding.startFrame.visibility != View.VISIBLE

    /**
     * Leaves endFrame empty; when showLists next runs, it selects and shows the last list by
     * order.
     */
    fun clearCurrentFragment() {
        supportFragmentManager.findFragmentById(R.id.endFrame)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * Shows a counter the counter dialog created on the list screen.
     */
    fun addCounterToList(position: Int, counter: Counter) {
        // Does nothing unless endFrame holds a BaseCounterListFragment; position must lie in
        // 0..size, or add throws.
        val fragment = supportFragmentManager.findFragmentById(R.id.endFrame) as? BaseCounterListFragment ?: return
        fragment.list.counters.add(position, counter)
        fragment.adapter.notifyItemInserted(position)
        // The total is summed again over all counters: 3 and 4.5 plus a new 0 give 7.5.
        fragment.updateTotal(fragment.list.counters.sumCounterValues())
    }

    /**
     * Shows a counter the counter dialog edited on the list screen in its place there.
     */
    fun updateListCounter(counter: Counter) {
        val fragment = supportFragmentManager.findFragmentById(R.id.endFrame) as? BaseCounterListFragment ?: return
        val position = fragment.list.counters.indexOfFirst { it.id == counter.id }
        // An id that is not on the screen is ignored, and nothing is inserted.
        if (position < 0) return
        fragment.list.counters[position] = counter
        fragment.adapter.notifyItemChanged(position)
        fragment.updateTotal(fragment.list.counters.sumCounterValues())
    }

    /**
     * Does nothing unless endFrame holds a ClickerFragment.
     */
    fun updateClickerCounter(counter: Counter) {
        (supportFragmentManager.findFragmentById(R.id.endFrame) as? ClickerFragment)?.updateCounter(counter)
    }
}
