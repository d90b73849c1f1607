/*
 * Runs the counter screens end to end on Robolectric against the real database, starting from each
 * sample list type. Helpers select a list, launch MainActivity, and read cards, the total and the
 * dialogs. The database answers on other threads, so stored state is polled with assertSoon, while
 * screen state is read after settle. The tests cover adding, counting, editing, moving, sorting,
 * resetting and deleting with undo. They also cover the clicker with its goal and tutorial, the
 * counter dialog's checks, and number trivia from a local TriviaServer.
 */
package de.oblazo.strichliste

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.counter.edit.EditCounterDialog
import app.di.NetworkModule
import com.thebluealliance.spectrum.internal.ColorItem
import de.oblazo.strichliste.models.ListModel
import de.oblazo.strichliste.models.ListTypes
import kotlinx.coroutines.runBlocking
import numbersapi.TriviaServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import java.time.Duration

/** The counter screens as a user works them from the main screen, one list type after another. */
@RunWith(RobolectricTestRunner::class)
class CounterScreensTest {
    /**
     * The application object owns the list view model and the list preferences that the helpers
     * below use.
     */
    private val app get() = RuntimeEnvironment.getApplication() as TallyApplication
    private val looper get() = shadowOf(Looper.getMainLooper())

    @After
    fun tearDown() {
        // Removes the trivia server URL, so later tests do not reach for a server that has
        // stopped.
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    /** Lets the main thread run what is due, and the database threads a moment to answer. */
    private fun settle() = repeat(3) { looper.idle(); Thread.sleep(10) }

    /** The database answers on its own threads: waits up to 10 s for [actual] to become [expected]. */
    private fun <T> assertSoon(expected: T, actual: () -> T) {
        // The condition is checked again on every round, with a settle in between, for up to 10
        // 000 ms; the final assertEquals reports the last value.
        val deadline = System.currentTimeMillis() + 10_000
        while (actual() != expected && System.currentTimeMillis() < deadline) settle()
        assertEquals(expected, actual())
    }

    /**
     * Lists are sorted by their stored order, so first { } picks the same sample list on every
     * call.
     */
    private fun lists() = runBlocking { app.listViewModel.getAllLists() }.sortedBy { it.order }

    private fun stored(list: ListModel) = runBlocking { app.listViewModel.loadList(list.id) }.counters.sortedBy { it.order }

    /** The amounts stored for the counter's counts, smallest first. */
    private fun counts(counterId: String) = runBlocking { app.listViewModel.findTimestamps(arrayOf(counterId)) }.map { it.action.toInt() }.sorted()

    /**
     * Settles after setup, so the screen has loaded its list before the test reads it.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

    /** The main screen showing the sample list of [type]. */
    private fun open(type: ListTypes): Pair<MainActivity, ListModel> {
        // Creates the sample lists only when the database is empty, so later calls reuse the same
        // lists.
        if (lists().isEmpty()) app.listViewModel.createDefaultLists()
        val list = lists().first { it.type == type }
        // Selecting the list before launch makes the main screen open that list.
        app.listPrefs.selectedListId = list.id
        return launch() to list
    }

    /**
     * The list screen's fragment sits in endFrame, and its child fragment manager holds the
     * counter dialog.
     */
    private val MainActivity.screen get() = supportFragmentManager.findFragmentById(R.id.endFrame)!!

    private fun MainActivity.card(position: Int): View {
        // Measuring and laying out a tall area makes view holders exist for every position.
        val recycler = requireViewById<RecyclerView>(R.id.counter_recycler)
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 5000)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Different list types use different ids for the same role, so this returns the first of the
     * given ids found. firstNotNullOf throws if none is present.
     */
    private fun View.find(vararg ids: Int): View = ids.asList().firstNotNullOf { findViewById<View>(it) }

    /** Each card's title and value as shown (the tally card shows the value as "[n]"). */
    private fun MainActivity.shown() = (0 until requireViewById<RecyclerView>(R.id.counter_recycler).adapter!!.itemCount).map {
        // Each entry reads "title=value", so one assertion covers both the order and the values.
        val card = card(it)
        card.requireViewById<TextView>(R.id.counter_title).text.toString() + "=" +
            (card.find(R.id.counter_value, R.id.count_summary) as TextView).text.toString().trim('[', ']')
    }

    private fun MainActivity.total() = requireViewById<TextView>(R.id.tvSum).text.toString()

    /** Opens the card's edit area and taps one of its buttons, which it returns. */
    private fun MainActivity.editArea(position: Int, button: Int): View {
        // The long press opens the card's edit area. The card is fetched again after it, so the
        // button is looked up in its current view.
        card(position).performLongClick()
        return card(position).requireViewById<View>(button).also { it.performClick(); settle() }
    }

    /**
     * The counter dialog is found by its tag, and the result is null while no dialog is open.
     */
    private fun MainActivity.dialog() = screen.childFragmentManager.findFragmentByTag("create_counter_dialog") as EditCounterDialog?

    private fun EditCounterDialog.fill(vararg fields: Pair<Int, String>) {
        for ((id, text) in fields) requireView().requireViewById<EditText>(id).setText(text)
    }

    private fun EditCounterDialog.save() {
        // Saving goes through the toolbar menu action, the same path as tapping save.
        requireView().requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_save, 0)
        settle()
    }

    /**
     * Taps the positive button of the latest alert, such as the confirmation for reset or delete.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    /**
     * A touch event at time 0 and position 0,0 is enough for the press handling.
     */
    private fun View.touch(action: Int) = dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))

    /** Presses for 750 ms: the long press comes after 500 ms, then a step now and after 100 and 200 ms. */
    private fun View.hold() {
        touch(MotionEvent.ACTION_DOWN)
        looper.idleFor(Duration.ofMillis(750))
        touch(MotionEvent.ACTION_UP)
        settle()
    }

    /**
     * Down and up with no time in between count as a single tap, not a long press.
     */
    private fun View.tap() {
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_UP)
        settle()
    }

    /**
     * Tutorial overlays are added as children of the content view, so they are collected from
     * there.
     */
    private fun MainActivity.showcases() = requireViewById<ViewGroup>(android.R.id.content).let { content ->
        (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<MaterialShowcaseView>()
    }

    @Test
    fun listScreensAddCountEditMoveSortDeleteUndoAndReset() {
        // Turning the quick-add preference on makes the quick-add row show on each list screen.
        app.getSharedPreferences("Tally_Saved_Data_v2", 0).edit().putBoolean("pref_quick_add", true).commit()
        // The same steps run on three list types; each sample list starts with a single counter.
        for (type in listOf(ListTypes.COUNTER, ListTypes.TALLY, ListTypes.ROUND_COUNTER)) {
            val (activity, list) = open(type)
            val first = stored(list).single()

            // Add: one through the quick-add row, one through the add button and the counter dialog.
            assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.quick_add_layout).visibility)
            // The first counter's title comes from the sample list, so expected values refer to
            // first.title.
            activity.requireViewById<EditText>(R.id.quick_add_counter_title).setText("Laps")
            activity.requireViewById<View>(R.id.quick_add_btn).performClick()
            assertSoon(listOf(first.title, "Laps")) { stored(list).map { it.title } }
            // The add button opens the counter dialog, found by its tag.
            activity.requireViewById<View>(R.id.fab).performClick()
            settle()
            // The new counter gets a step of 2 and a value of 5, so the total is 0 + 0 + 5 = 5.
            activity.dialog()!!.apply { fill(R.id.counter_title to "Push-ups", R.id.count_step to "2", R.id.counter_value to "5") }.save()
            assertEquals("$type", listOf("${first.title}=0", "Laps=0", "Push-ups=5"), activity.shown())
            assertEquals("Total: 5", activity.total())
            assertSoon(listOf(first.title, "Laps", "Push-ups")) { stored(list).map { it.title } }

            // Count: tap +, tap -, hold +.
            val plus = intArrayOf(R.id.btn_plus, R.id.plus)
            // Each list type's card has its plus and minus buttons under one of these ids.
            val minus = intArrayOf(R.id.btn_minus, R.id.minus)
            // Plus on Push-ups adds its step: 5 + 2 = 7; minus brings it back to 5, and plus again
            // makes 7.
            activity.card(2).find(*plus).performClick()
            assertEquals("Total: 7", activity.total())
            activity.card(2).find(*minus).performClick()
            assertEquals("Total: 5", activity.total())
            activity.card(2).find(*plus).performClick()
            // Holding plus on the first card adds three steps of 1, so the total is 3 + 0 + 7 =
            // 10.
            activity.card(0).find(*plus).hold()
            assertEquals(listOf("${first.title}=3", "Laps=0", "Push-ups=7"), activity.shown())
            assertEquals("Total: 10", activity.total())
            assertSoon(listOf(3, 0, 7)) { stored(list).map { it.value.toInt() } }
            // Push-ups' counts are +2, -2 and +2, which sort to -2, 2, 2; the first counter has
            // three counts of 1.
            assertSoon(listOf(-2, 2, 2)) { counts(stored(list)[2].id) }
            assertSoon(listOf(1, 1, 1)) { counts(first.id) }

            // Edit the title through the edit area.
            activity.editArea(1, R.id.edit_counter)
            // Only the title changes; the value 0 and the position stay the same.
            activity.dialog()!!.apply { fill(R.id.counter_title to "Squats") }.save()
            assertEquals(listOf("${first.title}=3", "Squats=0", "Push-ups=7"), activity.shown())
            assertSoon("Squats") { stored(list)[1].title }

            // Move up and down, sort by value descending and by title.
            activity.editArea(2, R.id.move_counter_up)
            // Moving Push-ups up puts it ahead of Squats; moving the first counter down then puts
            // Push-ups on top.
            assertSoon(listOf(first.title, "Push-ups", "Squats")) { stored(list).map { it.title } }
            activity.editArea(0, R.id.move_counter_down)
            assertEquals(listOf("Push-ups=7", "${first.title}=3", "Squats=0"), activity.shown())
            // This sort puts the smallest value first: Squats 0, then the first counter with 3,
            // then Push-ups with 7.
            shadowOf(activity).clickMenuItem(R.id.sort_value_asc)
            settle()
            assertSoon(listOf("Squats", first.title, "Push-ups")) { stored(list).map { it.title } }
            // Titles are sorted from last to first, which puts the first counter last only if its
            // title sorts before Push-ups.
            shadowOf(activity).clickMenuItem(R.id.sort_title_desc)
            settle()
            assertEquals(listOf("Squats=0", "Push-ups=7", "${first.title}=3"), activity.shown())
            assertSoon(listOf("Squats", "Push-ups", first.title)) { stored(list).map { it.title } }

            // Reset one: its value and counts go.
            activity.editArea(2, R.id.reset_single_counter)
            // Resetting position 2, the first counter, zeroes it: the total becomes 0 + 7 + 0 = 7,
            // and its counts are removed.
            assertEquals(listOf("Squats=0", "Push-ups=7", "${first.title}=0"), activity.shown())
            assertEquals("Total: 7", activity.total())
            assertSoon(emptyList<Int>()) { counts(first.id) }

            // Delete with undo: the counter and its counts come back. A second tap on the going row does nothing.
            val pushUps = stored(list)[1]
            // editArea has already tapped delete once, and this click lands on the row that is
            // being removed.
            activity.editArea(1, R.id.delete_counter).performClick()
            settle()
            assertEquals(listOf("Squats=0", "${first.title}=0"), activity.shown())
            assertSoon(listOf("Squats", first.title)) { stored(list).map { it.title } }
            // The Snackbar's action view is looked up by the Material library's id in the window's
            // decor view.
            val snackbar = activity.window.decorView.requireViewById<TextView>(com.google.android.material.R.id.snackbar_action)
            assertEquals("Undo", snackbar.text.toString())
            snackbar.performClick()
            settle()
            assertEquals(listOf("Squats=0", "Push-ups=7", "${first.title}=0"), activity.shown())
            // The stored order is compared as a set; only the order on screen is checked exactly.
            assertSoon(setOf("Squats", "Push-ups", first.title)) { stored(list).map { it.title }.toSet() }
            // Undo brings back Push-ups' counts as well, the same -2, 2, 2 as before.
            assertSoon(listOf(-2, 2, 2)) { counts(pushUps.id) }

            // Reset all after confirming.
            shadowOf(activity).clickMenuItem(R.id.reset_all)
            // Reset all happens only after the confirmation dialog is accepted; it zeroes every
            // value and removes every count.
            confirm()
            assertEquals(listOf("Squats=0", "Push-ups=0", "${first.title}=0"), activity.shown())
            assertEquals("Total: 0", activity.total())
            assertSoon(listOf(0, 0, 0)) { stored(list).map { it.value.toInt() } }
            assertSoon(emptyList<Int>()) { counts(pushUps.id) }
            // Finishes the activity before the next list type opens its own.
            activity.finish()
        }
    }

    @Test
    fun clickerCountsIsEditedWithAGoalResetAndShowsItsTutorialOnce() {
        // The sample clicker list holds a single counter, whose value shows in value.
        val (activity, list) = open(ListTypes.CLICKER)
        val counter = stored(list).single()
        val value = activity.requireViewById<TextView>(R.id.value)
        val region = activity.requireViewById<View>(R.id.click_region)

        // A tap on the region counts 1, and minus takes it back to 0.
        region.tap()
        assertEquals("1", value.text.toString())
        activity.requireViewById<View>(R.id.minus).performClick()
        settle()
        assertEquals("0", value.text.toString())
        // In the clicker the hold adds four counts of 1, taking 0 to 4, so the counts are one -1
        // and five 1s.
        region.hold()
        assertEquals("4", value.text.toString())
        assertSoon(listOf(-1, 1, 1, 1, 1, 1)) { counts(counter.id) }

        // The first run points at the edit button, once.
        looper.idleFor(Duration.ofMillis(600))
        // After 600 ms, the first-run tutorial points at the edit action, and hiding it marks it
        // as seen.
        assertEquals(R.id.action_edit, activity.showcases().single().target.id)
        activity.showcases().single().hide()

        shadowOf(activity).clickMenuItem(R.id.action_edit)
        settle()
        activity.dialog()!!.apply {
            // The goal switch is turned on before the goal field is filled in.
            requireView().requireViewById<SwitchCompat>(R.id.goal_switch).isChecked = true
            fill(R.id.count_step to "2", R.id.counter_value to "10", R.id.goal_selector_value to "20")
        }.save()
        // One tap adds the new step: 10 + 2 = 12.
        region.tap()
        assertEquals("12", value.text.toString())
        val progress = activity.requireViewById<ProgressBar>(R.id.counter_progress)
        assertEquals(20 to 12, progress.max to progress.progress)
        assertSoon(listOf(12, 2, 20)) { stored(list).single().run { listOf(this.value, countStep, countGoal!!) }.map { it.toInt() } }
        // Setting the value from 4 to 10 is stored as a count of 6, and the tap as a count of 2.
        assertSoon(listOf(-1, 1, 1, 1, 1, 1, 2, 6)) { counts(counter.id) }

        // Deleting from the menu, once confirmed, zeroes the value and the progress and removes
        // every count, but keeps the counter.
        shadowOf(activity).clickMenuItem(R.id.action_delete)
        confirm()
        assertEquals("0", value.text.toString())
        assertEquals(0, progress.progress)
        assertSoon(0) { stored(list).single().value.toInt() }
        assertSoon(emptyList<Int>()) { counts(counter.id) }

        // A new launch shows no tutorial, because it was already seen.
        val again = launch()
        looper.idleFor(Duration.ofMillis(600))
        assertEquals(emptyList<MaterialShowcaseView>(), again.showcases())
    }

    /** Taps the colour at [index] of the open colour picker. */
    private fun pickColor(index: Int) {
        // Walks the picker's view tree depth first and collects its ColorItem views in layout
        // order.
        fun ViewGroup.items(): List<View> = (0 until childCount).map { getChildAt(it) }.flatMap { if (it is ColorItem) listOf(it) else (it as? ViewGroup)?.items() ?: emptyList() }
        val palette = ShadowDialog.getLatestDialog().requireViewById<ViewGroup>(R.id.color_palette)
        palette.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0) // lays its colours out
        // The index is a position in that depth-first order.
        palette.items()[index].performClick()
        settle()
    }

    @Test
    fun counterDialogSetsIconColoursAndADecimalCommaGoalAndRefusesAGoalThatIsNotPositive() {
        val (activity, list) = open(ListTypes.COUNTER)
        // The add button opens an empty counter dialog.
        activity.requireViewById<View>(R.id.fab).performClick()
        settle()
        val dialog = activity.dialog()!!
        val view = dialog.requireView()
        // The icon picker is closed with its neutral button; the saved card then hides its icon
        // image.
        view.requireViewById<View>(R.id.icon_selector).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        view.requireViewById<View>(R.id.color_selector).performClick()
        // The third colour of the picker is used for the text and the tenth for the background.
        pickColor(2)
        view.requireViewById<View>(R.id.background_color_selector).performClick()
        pickColor(9)
        view.requireViewById<SwitchCompat>(R.id.goal_switch).isChecked = true
        // A goal of 0 must be refused on save.
        dialog.fill(R.id.counter_title to "Steps", R.id.goal_selector_value to "0")
        dialog.save()

        // The refused save leaves the dialog open with an error on the goal field, and only the
        // sample counter is stored.
        assertTrue(dialog.isAdded)
        assertEquals(app.getString(R.string.error_goal_not_positive), view.requireViewById<EditText>(R.id.goal_selector_value).error)
        assertSoon(1) { stored(list).size }

        // A decimal comma is accepted and stored as 4.5.
        dialog.fill(R.id.goal_selector_value to "4,5")
        dialog.save()
        assertFalse(dialog.isAdded)
        assertSoon(listOf("", 0xFFF44336.toInt(), 0xFFFFEB3B.toInt(), 4.5)) { stored(list).last().run { listOf(icon, color, backgroundColor, countGoal?.toDouble()) } }
        val card = activity.card(1)
        // The progress bar's max is a whole number, so a goal of 4.5 shows as 4.
        assertEquals(4, card.requireViewById<ProgressBar>(R.id.counter_progress).max)
        assertEquals(0xFFF44336.toInt(), card.requireViewById<TextView>(R.id.counter_title).currentTextColor)
        assertEquals(View.GONE, card.requireViewById<View>(R.id.image_icon).visibility)
    }

    @Test
    fun triviaShowsAFactAboutTheValueToShareAndAnErrorWhileTheServiceIsDown() {
        // The server's URL is stored as a system property before the screen is launched, so the
        // screen can read it.
        val server = TriviaServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.url())
        val (activity, _) = open(ListTypes.COUNTER)
        // Twelve taps on plus give the first counter the value 12, the number the fact is about.
        repeat(12) { activity.card(0).find(R.id.btn_plus).performClick() }

        // Opens trivia from the edit area and waits up to 5 s for the progress bar to hide.
        fun trivia(): Dialog {
            activity.editArea(0, R.id.number_trivia)
            val dialog = ShadowDialog.getLatestDialog()
            val deadline = System.currentTimeMillis() + 5000
            while (dialog.requireViewById<View>(R.id.trivia_progress_bar).visibility == View.VISIBLE && System.currentTimeMillis() < deadline) settle()
            return dialog
        }

        val dialog = trivia()
        val fact = dialog.requireViewById<TextView>(R.id.trivia).text.toString()
        assertTrue(fact, fact.startsWith("12 is an even number with the prime factors 2 × 2 × 3"))
        dialog.requireViewById<Button>(R.id.share_button).performClick()
        // Sharing starts a chooser, whose EXTRA_INTENT carries the text intent with the fact.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.contains(fact))

        // With the server stopped, the dialog shows its error text and hides the share button.
        server.stop()
        val failed = trivia()
        assertEquals(app.getString(R.string.dialog_fact_error), failed.requireViewById<TextView>(R.id.trivia).text.toString())
        assertEquals(View.INVISIBLE, failed.requireViewById<View>(R.id.share_button).visibility)
    }
}
