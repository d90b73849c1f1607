/*
 * Exercises the main activity the way a user does. It launches the real screen under Robolectric,
 * clicks drawer rows, dialog buttons and menu items, and then checks both the views and what the
 * app's view model and preferences hold. Helpers lay out the drawer's RecyclerView to a fixed size
 * so its rows have view holders. They also settle the main looper repeatedly, so work handed back
 * from background threads is applied before any assertion. Lists are always compared by their
 * order field, which is the order the drawer shows.
 */
package de.oblazo.strichliste

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.counter.ClickerFragment
import app.counter.CounterDetailFragment
import app.counter.CounterListFragment
import app.counter.CounterTutorialFragment
import app.listdialog.CreateListDialog
import app.lists.ListTouchCallback
import app.lists.ListsAdapter
import app.model.CountEntry
import com.android.billingclient.api.BillingClient
import com.google.android.material.tabs.TabLayout
import de.oblazo.strichliste.models.ListTypes
import de.oblazo.strichliste.models.mapToFirestoreEntity
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen's drawer of lists, the create-list dialog, the ad slot and the billing connection. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * A getter, not a stored value, so each access reads the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as TallyApplication

    @After
    fun tearDown() {
        BillingClient.setPurchasedSkuForTesting(null)
    }

    /**
     * Fifteen rounds of idling, with a short sleep between them, give background threads time to
     * post their results, which the next idle then runs on the main looper; a single idle would
     * miss results posted after it returned.
     */
    private fun settle() = repeat(15) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }

    /**
     * Sorting by order matches the drawer, so a position in this list and a row position in the
     * drawer refer to the same list.
     */
    private fun lists() = runBlocking { app.listViewModel.getAllLists() }.sortedBy { it.order }

    /**
     * setup takes the activity through create, start and resume, and settle then lets its initial
     * loading finish.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

    /**
     * The shown list's screen lives in the endFrame container, and its fragment class tells which
     * kind of list is shown.
     */
    private val MainActivity.screen get() = supportFragmentManager.findFragmentById(R.id.endFrame)!!

    /** The drawer's rows as the recycler lays them out. */
    private fun MainActivity.row(position: Int): View {
        val recycler = requireViewById<RecyclerView>(R.id.nav_recycler)
        // Measuring and laying the recycler out in an 800 by 3000 pixel area attaches the rows
        // these tests use; a row without an attached view holder makes
        // findViewHolderForAdapterPosition return null and the `!!` fail.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 800, 3000)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Drags the drawer's row [from] onto row [to], as the touch helper does. */
    private fun MainActivity.drag(from: Int, to: Int) {
        val recycler = requireViewById<RecyclerView>(R.id.nav_recycler)
        // row(from) is called only for its layout pass, so both view holders exist before onMove
        // receives them.
        row(from)
        // Calling the touch callback's onMove directly applies the same move a drag would, without
        // simulating touch events; the settle that follows lets the new order be stored.
        ListTouchCallback(recycler.adapter as ListsAdapter).onMove(recycler, recycler.findViewHolderForAdapterPosition(from)!!, recycler.findViewHolderForAdapterPosition(to)!!)
        settle()
    }

    private fun MainActivity.drawerNames() =
        (0 until requireViewById<RecyclerView>(R.id.nav_recycler).adapter!!.itemCount)
            .map { row(it).requireViewById<TextView>(R.id.material_drawer_name).text.toString() }

    /**
     * Presses a button of the most recently shown AlertDialog and settles, so the dialog's action
     * has finished before the caller asserts.
     */
    private fun dialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        settle()
    }

    /** Deletes the drawer's first [count] lists in edit mode. */
    private fun MainActivity.deleteFirstLists(count: Int) {
        // Edit mode is switched on once; each delete removes the current first row, so the next
        // round reaches the list that moved up to position 0. For example, deleting 3 of the 4
        // defaults leaves only the fourth.
        requireViewById<View>(R.id.nav_header_activate_editing).performClick()
        repeat(count) {
            row(0).requireViewById<View>(R.id.drawer_item_delete_button).performClick()
            dialogButton(DialogInterface.BUTTON_POSITIVE)
        }
    }

    @Test
    fun drawerShowsTheListsInOrderAndPickingOneShowsItsScreen() {
        val activity = launch()
        assertEquals(lists().map { it.name }, activity.drawerNames())
        // Four lists come from the defaults, matching the four screen classes checked below, one
        // per drawer position.
        assertEquals(4, lists().size)

        val screens = listOf(CounterTutorialFragment::class.java, CounterDetailFragment::class.java, CounterListFragment::class.java, ClickerFragment::class.java)
        // Rows are clicked from last to first, and after each click the screen class, the toolbar
        // title and the stored selection must all follow that row.
        for ((position, screen) in screens.withIndex().reversed()) {
            activity.row(position).performClick()
            settle()
            assertEquals(screen, activity.screen.javaClass)
            assertEquals(lists()[position].name, activity.supportActionBar!!.title)
            assertEquals(lists()[position].id, app.listPrefs.selectedListId)
        }

        // With no list selected (none yet, or the selected one deleted) a tap still selects.
        app.listPrefs.selectedListId = ""
        activity.row(1).performClick()
        settle()
        assertEquals(lists()[1].id, app.listPrefs.selectedListId)
        assertEquals(screens[1], activity.screen.javaClass)
    }

    @Test
    fun aListIsCreatedRenamedReorderedAndDeleted() {
        val activity = launch()
        activity.requireViewById<View>(R.id.nav_fab_create_layout).performClick()
        settle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("create_list_dialog") as CreateListDialog
        val view = dialog.requireView()
        // Tab 3 picks the clicker type, as the type of the created list confirms below.
        view.requireViewById<TabLayout>(R.id.list_type_tabs).getTabAt(3)!!.select()
        view.requireViewById<EditText>(R.id.list_title).setText("Darts")
        view.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_save, 0)
        settle()

        // A new list is appended at the end of the order.
        val created = lists().last()
        // A clicker created this way gets a single counter with the same title as the list.
        assertEquals(listOf("Darts", ListTypes.CLICKER.name, "Darts"), listOf(created.name, created.type.name, created.counters.single().title))
        // No text colour was picked: the clicker's text is white.
        assertEquals(Color.WHITE, created.counters.single().color)
        // Creating a list also selects it and switches the screen to the clicker fragment.
        assertEquals(created.id, app.listPrefs.selectedListId)
        assertEquals(ClickerFragment::class.java, activity.screen.javaClass)
        assertEquals("Darts", activity.drawerNames().last())

        // Edit mode: rename the new list, drag it up one row, then delete it.
        activity.requireViewById<View>(R.id.nav_header_activate_editing).performClick()
        // After the four defaults the new list sits at row 4, and its edit button opens the rename
        // dialog whose text field is filled before confirming.
        activity.row(4).requireViewById<View>(R.id.drawer_item_edit_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).requireViewById<EditText>(R.id.edit_list_et_name).setText("Darts 501")
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Darts 501", lists().last().name)
        // The rename shows in the toolbar as well because the renamed list is the selected one.
        assertEquals("Darts 501", activity.supportActionBar!!.title)

        // Expected order after moving row 4 above row 3: with names A, B, C, D and Darts 501, the
        // result is A, B, C, Darts 501, D.
        val reordered = lists().map { it.name }.let { it.take(3) + it[4] + it[3] }
        activity.drag(4, 3)
        assertEquals(reordered, lists().map { it.name })
        // The move must show both in the stored order and in the drawer.
        assertEquals(reordered, activity.drawerNames())

        // After the drag the renamed list sits at row 3, so this deletes it.
        activity.row(3).requireViewById<View>(R.id.drawer_item_delete_button).performClick()
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(4, lists().size)
        assertTrue(lists().none { it.id == created.id })
        // Deleting the selected list moves the selection to the first list.
        assertEquals(lists().first().id, app.listPrefs.selectedListId)
        assertEquals(4, activity.drawerNames().size)
    }

    @Test
    fun theLastListIsNotDeleted() {
        val activity = launch()
        activity.deleteFirstLists(3)
        val last = lists().single()

        activity.row(0).requireViewById<View>(R.id.drawer_item_delete_button).performClick()
        // Deleting the only remaining list shows a different message, and confirming it leaves the
        // list in place.
        assertEquals(activity.getString(R.string.delete_list_last), (ShadowDialog.getLatestDialog() as AlertDialog).requireViewById<TextView>(android.R.id.message).text.toString())
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf(last.id), lists().map { it.id })
    }

    @Test
    fun afterDeletesANewListGoesLastAndADragIsKeptAfterARestart() {
        val activity = launch()
        // Two lists remain after these deletes, and the new list must still go after them.
        activity.deleteFirstLists(2)
        activity.requireViewById<View>(R.id.nav_fab_create_layout).performClick()
        settle()
        val view = (activity.supportFragmentManager.findFragmentByTag("create_list_dialog") as CreateListDialog).requireView()
        view.requireViewById<EditText>(R.id.list_title).setText("Squash")
        view.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_save, 0)
        settle()
        val names = activity.drawerNames()
        // After creation the drawer shows n0, n1 and Squash; dragging row 2 onto row 1 must give
        // n0, Squash, n1.
        assertEquals(listOf("Squash", "Squash"), listOf(names.last(), activity.supportActionBar!!.title))

        activity.drag(2, 1)
        // A fresh activity reads the order back from storage, so the drag must have been saved and
        // not only shown.
        assertEquals(listOf(names[0], names[2], names[1]), launch().drawerNames())
    }

    @Test
    fun theInHouseBannerTakesTheSlotOfTheAdThatDoesNotLoad() {
        val activity = launch()
        val slot = activity.requireViewById<FrameLayout>(R.id.startFrame)
        assertEquals(View.VISIBLE, slot.visibility)
        // The slot holds exactly one child, the in-house banner, so no ad view stays beside it.
        assertEquals(listOf<View>(activity.inHouseAdBinding.root), (0 until slot.childCount).map { slot.getChildAt(it) })
    }

    @Test
    fun aPurchaseFoundAtStartIsKeptAcknowledgedAndHidesTheAdSlotNextStart() {
        // Set before launch so the billing connection finds the purchase while the activity
        // starts.
        BillingClient.setPurchasedSkuForTesting("ads_free_tally_list")
        val first = launch()
        assertEquals("ads_free_tally_list", app.prefs.getPurchasedSku())
        val acknowledged = mutableListOf<Boolean>()
        // Collects the acknowledged flag of every purchase the billing client reports; exactly one
        // acknowledged purchase is expected.
        first.billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, purchases -> purchases.forEach { acknowledged.add(it.isAcknowledged) } }
        assertEquals(listOf(true), acknowledged)

        assertTrue(launch().isAdSlotHidden())
    }

    @Test
    fun theShownListIsSharedAsCsvAndKeepsItsCounts() {
        val activity = launch()
        val counterIds = arrayOf(lists()[0].counters[0].id)
        // One count of 1 is saved for the first counter and awaited, because saveTimestamps writes
        // asynchronously.
        app.listViewModel.saveTimestamps(listOf(CountEntry(0, BigDecimal.ONE, 1L, counterIds[0])))
        await({ app.listViewModel.findTimestamps(counterIds).size }) { it == 1 }
        shadowOf(activity).clickMenuItem(R.id.share_list)
        // The share action starts a chooser, and the intent it wraps carries the actual CSV share.
        val chooser = await({ shadowOf(activity).nextStartedActivity }) { it != null }
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/csv", lists()[0].name + ".csv"), listOf(share.action, share.type, share.getStringExtra(Intent.EXTRA_SUBJECT)))
        // Sharing exports the entries without removing them, so the count is still 1.
        assertEquals(1, runBlocking { app.listViewModel.findTimestamps(counterIds) }.size)
    }

    @Test
    fun aSharedListTakesChangesFromTheStoreAfterARestart() {
        val first = launch()
        // Written through the second Firebase app, so to the main screen this arrives like a
        // change from another device.
        val store = otherDevice().collection("lists").document("MAIN01")
        val list = lists().first().apply { sharedListId = "MAIN01" }
        store.set(list.mapToFirestoreEntity())
        // Saving the list with its sharedListId links it to the store document; the await makes
        // sure this is stored before the restart reads it.
        first.listViewModel.saveList(list)
        await({ lists().first().sharedListId }) { it != null }

        val restarted = launch()
        list.name = "Team B"
        store.set(list.mapToFirestoreEntity())
        // Only the restarted screen is watched: it must take the rename from the store on its own
        // and show it as its title.
        await({ restarted.supportActionBar!!.title }) { it == "Team B" }
    }
}
