/*
 * Base screen for a list's counters: a grid with a running total, a quick-add row, create and edit
 * dialogs, moving, deleting with undo, per-counter and whole-list reset, and sorting from the
 * options menu. list.counters is the shared in-memory list; each action changes it, tells the
 * adapter which positions changed, and passes the result to listViewModel to save. setupView must
 * run first, since it creates screenBinding and counterView, and initAdapter must follow before
 * any callback or sort touches adapter. After counting, deleting, undoing or resetting one
 * counter, the total is recomputed from all counters with sumCounterValues.
 */
package app.counter.edit

import app.databinding.ListScreenBinding
import app.counters2.BaseCounterAdapter
import app.util.getColumnCount
import app.util.sumCounterValues
import app.util.toPlainDecimalString
import android.content.res.ColorStateList
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import de.oblazo.strichliste.MainActivity
import de.oblazo.strichliste.R
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.ui.AdapterNotInitializedException
import java.math.BigDecimal
import java.util.Collections
import kotlinx.coroutines.launch

abstract class BaseCounterListFragment : BaseListFragment(), CounterListener {

    /**
     * Assigned by initAdapter. Every change to list.counters below is paired with a notify call on
     * it, so the grid matches the list index for index.
     */
    lateinit var adapter: BaseCounterAdapter

    /**
     * compareValues calls BigDecimal.compareTo, so 2 and 2.0 count as equal, and the stable sort
     * keeps such ties in their earlier order. Example: values 5, 2, 3 sort to 2, 3, 5 and get
     * orders 0, 1, 2.
     */
    private fun sortByValue() {
        val counters = list.counters
        // Lists of 0 or 1 counters skip the sort, but renumbering and saving still run.
        if (counters.size > 1) {
            counters.sortWith { lhs, rhs -> compareValues(lhs.value, rhs.value) }
        }

        // Order is rewritten as 0..n-1 after sorting, so the persisted order follows the new
        // sequence.
        for ((i, c) in list.counters.withIndex()) {
            c.order = i
        }
        // A sort can move any item, so the whole grid is refreshed.
        adapter.notifyDataSetChanged()
        listViewModel.updateCounters(list.id, list.sharedListId, list.counters)
    }

    /**
     * Same steps as sortByValue with the comparison reversed: values 5, 2, 3 become 5, 3, 2 with
     * orders 0, 1, 2.
     */
    private fun sortByValueDescending() {
        val counters = list.counters
        if (counters.size > 1) {
            counters.sortWith { lhs, rhs -> compareValues(rhs.value, lhs.value) }
        }
        for ((i, c) in list.counters.withIndex()) {
            c.order = i
        }
        adapter.notifyDataSetChanged()
        listViewModel.updateCounters(list.id, list.sharedListId, list.counters)
    }

    /**
     * Nothing changes until OK is tapped. On OK the stored list is reset through listViewModel,
     * and the in-memory counters are zeroed to match, so the grid updates without a reload.
     */
    private fun showResetConfirmDialog() {
        val context = counterView.context
        AlertDialog.Builder(context)
            .setTitle(R.string.dialog_reset_title)
            .setMessage(R.string.dialog_reset_list_content)
            .setPositiveButton(android.R.string.ok) { d, _ ->
                listViewModel.resetList(listPrefs.selectedListId)
                // Every value becomes zero, so the total is written directly instead of summed.
                screenBinding.tvSum.text = context.getString(R.string.text_total, "0")
                // One timestamp is shared by all counters reset in this batch.
                val timestamp = System.currentTimeMillis()
                // Each counter gets the batch timestamp and a zero value.
                for (counter in list.counters) {
                    counter.reset = timestamp
                    counter.value = BigDecimal.ZERO
                }
                adapter.notifyDataSetChanged()
            }
            .setNegativeButton(android.R.string.no) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Only the bottom padding follows the system bars; left, top and right keep what the layout
     * set. Example: with a 48 px bottom bar inset, bottom padding becomes 48 when
     * isInsetsPaddingEnabled is true and 0 when it is false.
     */
    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(screenBinding.root) { root, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            if (isInsetsPaddingEnabled()) {
                root.setPadding(
                    root.paddingLeft,
                    root.paddingTop,
                    root.paddingRight,
                    insets.bottom
                )
            } else {
                // Setting zero explicitly clears inset padding applied by an earlier pass.
                root.setPadding(
                    root.paddingLeft,
                    root.paddingTop,
                    root.paddingRight,
                    0
                )
            }

            // Return the windowInsets unmodified
            windowInsets
        }
    }

    /**
     * Returns what MainActivity's isAdSlotHidden reports, so bottom inset padding is on exactly
     * when that call returns true.
     */
    private fun isInsetsPaddingEnabled(): Boolean {
        val mainActivity = activity as? MainActivity
        // Any host other than MainActivity counts as disabled, which leaves the bottom padding at
        // 0.
        return mainActivity?.isAdSlotHidden() ?: false
    }

    /**
     * Passes no id, unlike onEditCounter, which passes the counter's id under the same fragment
     * tag; both dialogs are children of this fragment.
     */
    private fun showCreateCounterDialog() {
        val dlg = EditCounterDialog.newInstance()
        dlg.show(childFragmentManager.beginTransaction(), "create_counter_dialog")
    }

    /**
     * Titles compare as Strings, by UTF-16 code unit and case-sensitive, so "Zed" sorts before
     * "apple" because 'Z' comes before 'a'.
     */
    private fun sortByTitle() {
        val counters = list.counters
        if (counters.size > 1) {
            // compareValues places null titles before any non-null title.
            counters.sortWith { lhs, rhs -> compareValues(lhs.title, rhs.title) }
        }
        for ((i, c) in list.counters.withIndex()) {
            c.order = i
        }
        adapter.notifyDataSetChanged()
        listViewModel.updateCounters(list.id, list.sharedListId, list.counters)
    }

    private fun sortByTitleDescending() {
        val counters = list.counters
        if (counters.size > 1) {
            // The arguments are swapped to give the reverse order.
            counters.sortWith { lhs, rhs ->
                compareValues(rhs.title, lhs.title)
            }
        }

        for ((i, c) in list.counters.withIndex()) {
            c.order = i
        }
        adapter.notifyDataSetChanged()
        listViewModel.updateCounters(list.id, list.sharedListId, list.counters)
    }

    /**
     * Open for subclasses. Counting, deleting, undoing and single resets call it with a fresh
     * sumCounterValues result, so the shown total is recomputed rather than incremented.
     */
    open fun updateTotal(sum: BigDecimal) {
        if (hasCounterView) {
            // The total is written only while a counter view exists.
            screenBinding.tvSum.text = getString(R.string.text_total, sum.toPlainDecimalString())
        }
    }

    override fun onMoveCounterUp(oldPos: Int) {
        // Nothing to move if the counter is already at the first position
        if (oldPos > 0) {
            val counters = list.counters
            // This swaps with the previous counter. For example, oldPos 3 trades places with 2.
            Collections.swap(counters, oldPos, oldPos - 1)
            // notifyItemMoved redraws just the two swapped rows instead of the whole grid.
            adapter.notifyItemMoved(oldPos, oldPos - 1)
            // Order is renumbered from the list index, so the stored order matches what the
            // adapter shows after the swap.
            for ((i, c) in list.counters.withIndex()) {
                c.order = i
            }
            // The whole list is passed to updateCounters, even for a single swap.
            listViewModel.updateCounters(list.id, list.sharedListId, list.counters)
        }
    }

    override fun onMoveCounterDown(oldPos: Int) {
        // The guard skips the last counter. For example, with 5 counters, oldPos 3 swaps with 4,
        // and oldPos 4 does nothing.
        if (list.counters.size - 1 > oldPos) {
            val counters = list.counters
            Collections.swap(counters, oldPos, oldPos + 1)
            adapter.notifyItemMoved(oldPos, oldPos + 1)
            for ((i, c) in list.counters.withIndex()) {
                c.order = i
            }
            listViewModel.updateCounters(list.id, list.sharedListId, list.counters)
        }
    }

    /**
     * The dialog receives only the counter's id, not the object.
     */
    override fun onEditCounter(counter: Counter) {
        val dlg = EditCounterDialog.newInstance(counter.id)
        dlg.show(childFragmentManager.beginTransaction(), "create_counter_dialog")
    }

    override fun onCounterCounted(childView: View) {
        // FLAG_IGNORE_GLOBAL_SETTING makes the vibration ignore the system haptic setting, so this
        // app preference alone decides.
        if (sharedPrefs.isHapticFeedbackEnabled()) {
            // Only perform haptic feedback if enabled
            childView.performHapticFeedback(
                HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )
        }
        // The total is recomputed on every count, with or without haptics.
        updateTotal(list.counters.sumCounterValues())
    }

    /**
     * The counter must be in list.counters; otherwise indexOf gives -1 and removeAt(-1) throws.
     * The row disappears and the total drops at once, while the database work runs afterwards in
     * the launched coroutine.
     */
    override fun onDeleteCounter(counter: Counter) {
        val context = counterView.context
        // The index is taken before removal and captured for the undo, which re-inserts the
        // counter at this same index.
        val position = list.counters.indexOf(counter)

        adapter.notifyItemRemoved(position)
        list.counters.removeAt(position)
        updateTotal(list.counters.sumCounterValues())

        // Show notification for undo
        launch {
            // Timestamps are fetched before removeTimestamp runs so that undo can hand them back
            // to saveTimestamps.
            val timestamps = listViewModel.findTimestamps(arrayOf(counter.id))
            // The counter's timestamps go with it, so it is deleted only once they are read.
            listViewModel.deleteCounter(counter.id, list.id, list.sharedListId)
            listViewModel.removeTimestamp(counter.id)
            // Undo stays offered for Snackbar.LENGTH_LONG; if it is not tapped, the delete and the
            // timestamp removal stand.
            Snackbar.make(
                counterView,
                context.getString(R.string.removed_x, counter.title),
                Snackbar.LENGTH_LONG
            ).setAction(context.getString(R.string.undo)) { _: View? ->
                listViewModel.restoreCounter(list.id, list.sharedListId, counter)
                // Timestamps go back after the counter, the reverse of the delete order.
                listViewModel.saveTimestamps(timestamps)
                adapter.notifyItemInserted(position)
                // Re-inserting at the captured index restores the original position only if the
                // list has not changed in between.
                list.counters.add(position, counter)
                updateTotal(list.counters.sumCounterValues())
            }.show()
        }
    }

    fun requireAdapter(): BaseCounterAdapter {
        // Access before initAdapter fails with this message rather than Kotlin's generic lateinit
        // error.
        if (!::adapter.isInitialized) {
            throw AdapterNotInitializedException("Adapter in BaseRecyclerFragment was not initialized")
        }
        return adapter
    }

    /**
     * The database reset is requested first, then the local value is zeroed. Only this counter's
     * row is redrawn, found by its index at that moment.
     */
    override fun onResetCounter(counter: Counter) {
        launch {
            listViewModel.resetCounter(list.id, list.sharedListId, counter)
            // The local value is zeroed too, so the item and the total reflect the reset without a
            // reload.
            counter.value = BigDecimal.ZERO
            val position = list.counters.indexOf(counter)
            adapter.notifyItemChanged(position)
            updateTotal(list.counters.sumCounterValues())
        }
    }

    /**
     * screenBinding must already exist, as setupView creates it. Once this assigns the field,
     * requireAdapter returns it instead of throwing.
     */
    protected fun initAdapter(adapter: BaseCounterAdapter) {
        this.adapter = adapter
        screenBinding.counterRecycler.adapter = adapter
    }

    /**
     * Builds the screen but sets no adapter; initAdapter supplies one afterwards. The first total
     * shown comes from the counters already in list when this runs.
     */
    fun setupView(inflater: LayoutInflater, container: ViewGroup?, resource: Int) {
        screenBinding = ListScreenBinding.inflate(inflater, container, false)
        counterView = screenBinding.root
        val recyclerView = screenBinding.counterRecycler
        recyclerView.layoutManager = GridLayoutManager(context, getColumnCount(requireContext()))

        screenBinding.tvSum.text =
            getString(R.string.text_total, list.counters.sumCounterValues().toPlainDecimalString())

        screenBinding.fab.setOnClickListener { showCreateCounterDialog() }
        // The FAB takes the stored color only when hasColor is true and isPrimary is false;
        // otherwise it keeps its layout tint.
        if (sharedPrefs.hasColor() && !sharedPrefs.isPrimary()) {
            screenBinding.fab.backgroundTintList = ColorStateList.valueOf(sharedPrefs.color)
        }

        setupWindowInsets()

        // The quick-add row is only made visible here, never hidden, so with the option off it
        // keeps its layout visibility.
        if (sharedPrefs.isQuickAddEnabled()) {
            screenBinding.quickAddLayout.visibility = View.VISIBLE
        }

        // The click listener is set whether or not the row is shown.
        screenBinding.quickAddBtn.setOnClickListener {
            var title = screenBinding.quickAddCounterTitle.text.toString()
            // Only an exactly empty input gets a default name, so whitespace-only titles are kept.
            // The number is size+1; for example, 3 counters give the 4th name.
            if (title == "") {
                title = getString(R.string.new_counter_default_name, list.counters.size + 1)
            }
            val newCounter =
                Counter(title = title)
            // The input is cleared so the next quick add starts empty.
            screenBinding.quickAddCounterTitle.setText("")
            // The counter goes to the view model, then to the local list, then to the adapter. The
            // new index is size - 1, so with 3 counters before, the new one is inserted at 3.
            listViewModel.addCounter(list.id, list.sharedListId, newCounter)
            list.counters.add(newCounter)
            adapter.notifyItemInserted(list.counters.size - 1)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val shareItem = menu.findItem(R.id.share_list)
        // The super menu is expected to contain share_list. The item stays hidden on this screen.
        shareItem.isVisible = false
    }

    /**
     * Each sort renumbers and saves the whole list; reset_all only opens the confirmation dialog.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.sort_title_asc -> {
                sortByTitle()
            }

            R.id.sort_title_desc -> {
                sortByTitleDescending()
            }

            R.id.sort_value_asc -> {
                sortByValue()
            }

            R.id.sort_value_desc -> {
                sortByValueDescending()
            }

            R.id.reset_all -> {
                showResetConfirmDialog()
            }

            else -> {
                // Unhandled items fall through to the parent, and handled ones return true.
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * The preference is read on every resume, so a change made on another screen applies when this
     * one returns.
     */
    override fun onResume() {
        super.onResume()

        if (sharedPrefs.isTotalHidden()) {
            // INVISIBLE keeps the total's layout space, unlike GONE.
            screenBinding.tvSum.visibility = View.INVISIBLE
        } else {
            screenBinding.tvSum.visibility = View.VISIBLE
        }
    }

    /**
     * Forwards the number unchanged to showTrivia.
     */
    override fun onNumberTrivia(number: BigDecimal) {
        showTrivia(number)
    }
}
