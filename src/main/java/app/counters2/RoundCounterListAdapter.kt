/*
 * Binds each counter of one list to a round card row and turns presses on the card's buttons into
 * counter changes. onCreateViewHolder inflates the card and caches the preferences that every
 * later bind reads. onBindViewHolder colors the card from the counter and prefs, fills in title,
 * value and progress, and attaches fresh listeners. Plus and minus taps, and the repeating loops
 * that long presses start, change counter.value and then go through applyCountChange, which pushes
 * the change to the view model and refreshes the row in place. Edit-area buttons look up the
 * holder's current position and pass the counter, its value or the index to the CounterListener.
 */
package app.counters2

import app.action.CounterAction
import app.preferences.Preferences
import de.oblazo.strichliste.R
import app.counter.edit.CounterListener
import app.databinding.ItemRoundCounterBinding
import app.util.darkenColor
import app.util.isLightColor
import app.util.lightenColor
import app.util.toPlainDecimalString
import app.viewmodel.ListViewModel
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListModel
import de.oblazo.strichliste.models.getBgColorOrDefault
import de.oblazo.strichliste.models.getColorOrDefault
import de.oblazo.strichliste.models.isDefaultColor
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt

/**
 * RecyclerView adapter for the round-counter list.
 */
class RoundCounterListAdapter(
    private val list: ListModel,
    private val listViewModel: ListViewModel,
    private val clickListener: CounterListener
) : BaseCounterAdapter() {

    private lateinit var viewHolder: RoundCounterViewHolder
    private lateinit var prefs: Preferences

    /**
     * One row per counter, so an empty counter list shows no rows.
     */
    override fun getItemCount(): Int = list.counters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoundCounterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false, so RecyclerView attaches the card itself when the row is laid
        // out.
        val binding = ItemRoundCounterBinding.inflate(inflater, parent, false)
        // Holds the most recently created holder only; each bind works on the holder it is passed.
        viewHolder = RoundCounterViewHolder(binding)

        // onBindViewHolder reads prefs, so it relies on at least one earlier onCreateViewHolder
        // call having set it.
        prefs = Preferences(binding.root.context)
        // INVISIBLE rather than GONE keeps the minus button's space, so rows keep the same layout.
        // This runs once per created holder, not on each rebind.
        viewHolder.minusButton.visibility = if (prefs.isMinusButtonHidden) View.INVISIBLE else View.VISIBLE

        return viewHolder
    }

    /**
     * Every visual property and listener is set again on each call, so a recycled holder shows
     * only this counter's state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val counterViewHolder = holder as RoundCounterViewHolder
        if (prefs.isDarkMode) {
            counterViewHolder.progressBar.progressDrawable =
                ContextCompat.getDrawable(counterViewHolder.context, R.drawable.background_progress_setup)
        }
        // Reads the holder's current adapter position rather than the position argument.
        val counter = list.counters[counterViewHolder.bindingAdapterPosition]

        // A counter with an empty icon name shows no icon view.
        if (counter.icon == "") {
            counterViewHolder.imageIconRoundCounter.visibility = View.GONE
        } else {
            counterViewHolder.imageIconRoundCounter.visibility = View.VISIBLE
            counterViewHolder.imageIconRoundCounter.icon =
                IconicsDrawable(counterViewHolder.context, counter.icon).apply {
                    // The icon uses the same resolved color as the title and value text, so all
                    // three match.
                    colorInt(counter.getColorOrDefault(prefs))
                }
        }

        counterViewHolder.titleView.text = counter.title
        // The same formatting runs again in applyCountChange after each count.
        counterViewHolder.valueView.text = counter.value.toPlainDecimalString()

        // Both colors are resolved from the counter together with prefs and set on every bind, so
        // a recycled holder never keeps an earlier counter's colors.
        val backgroundColor = counter.getBgColorOrDefault(prefs)
        counterViewHolder.counterBackground.setBackgroundColor(backgroundColor)
        val textColor = counter.getColorOrDefault(prefs)
        counterViewHolder.titleView.setTextColor(textColor)
        counterViewHolder.valueView.setTextColor(textColor)

        // Requires the button background to be a GradientDrawable; any other drawable makes this
        // cast throw.
        DrawableCompat.setTint(counterViewHolder.plusButton.background as GradientDrawable, textColor)
        counterViewHolder.plusButton.setTextColor(textColor)

        DrawableCompat.setTint(counterViewHolder.minusButton.background as GradientDrawable, textColor)
        counterViewHolder.minusButton.setTextColor(textColor)

        // Replaces any progress drawable set earlier in this bind; the choice depends on whether
        // the counter's background color is light.
        counterViewHolder.progressBar.progressDrawable =
            if (isLightColor(counter.backgroundColor, counterViewHolder.context)) {
                // This drawable is chosen when the counter's own backgroundColor counts as light.
                // That field is read directly here, not through getBgColorOrDefault as the card
                // background is.
                ContextCompat.getDrawable(counterViewHolder.context, R.drawable.background_progress_setup)
            } else {
                ContextCompat.getDrawable(counterViewHolder.context, R.drawable.background_progress)
            }
        // The same helper refreshes progress in applyCountChange, so a count and a rebind show the
        // same progress.
        CounterProgressHelper.updateProgress(counter, counterViewHolder.progressBar)

        // Listeners are set again on every bind because holders are recycled. Each lambda captures
        // the counter of this bind.
        counterViewHolder.plusButton.setOnClickListener { onIncrementClick(counter, holder) }
        counterViewHolder.plusButton.setOnLongClickListener { onIncrementLongPress(holder, counter) }
        counterViewHolder.minusButton.setOnClickListener { onDecrementClick(counter, holder) }
        counterViewHolder.minusButton.setOnLongClickListener { onDecrementLongPress(holder, counter) }

        // An open edit area marks an expanded row. Its background is lightened or darkened,
        // replacing the color set above.
        if (counterViewHolder.editCounterArea.visibility == View.VISIBLE) {
            // Dark mode lightens the resolved background and light mode darkens it, so an expanded
            // row stands apart from its base color in either theme.
            if (prefs.isDarkMode) {
                counterViewHolder.counterBackground.setBackgroundColor(
                    lightenColor(list.counters[counterViewHolder.bindingAdapterPosition].getBgColorOrDefault(prefs))
                )
            } else {
                counterViewHolder.counterBackground.setBackgroundColor(
                    darkenColor(list.counters[counterViewHolder.bindingAdapterPosition].getBgColorOrDefault(prefs))
                )
            }
        }

        // A long press anywhere on the row toggles its edit area. The edit-area buttons below read
        // the position when clicked, not when bound.
        holder.itemView.setOnLongClickListener { onRowLongClick(holder) }
        counterViewHolder.editButton.setOnClickListener { onEditClick(holder) }
        counterViewHolder.resetCounterButton.setOnClickListener { onResetClick(holder) }
        counterViewHolder.deleteButton.setOnClickListener { onDeleteClick(holder) }
        counterViewHolder.numberTriviaButton.setOnClickListener { onTriviaClick(holder) }
        counterViewHolder.moveCounterUpButton.setOnClickListener { onMoveUpClick(holder) }
        counterViewHolder.moveCounterDownButton.setOnClickListener { onMoveDownClick(holder) }

        // A counter with its own color tints the six edit-area icons with counter.color. Otherwise
        // the filters are cleared, so a recycled holder drops any tint left by an earlier counter.
        if (!counter.isDefaultColor()) {
            counterViewHolder.editButton.setColorFilter(counter.color)
            counterViewHolder.resetCounterButton.setColorFilter(counter.color)
            counterViewHolder.deleteButton.setColorFilter(counter.color)
            counterViewHolder.numberTriviaButton.setColorFilter(counter.color)
            counterViewHolder.moveCounterUpButton.setColorFilter(counter.color)
            counterViewHolder.moveCounterDownButton.setColorFilter(counter.color)
        } else {
            counterViewHolder.editButton.clearColorFilter()
            counterViewHolder.resetCounterButton.clearColorFilter()
            counterViewHolder.deleteButton.clearColorFilter()
            counterViewHolder.numberTriviaButton.clearColorFilter()
            counterViewHolder.moveCounterUpButton.clearColorFilter()
            counterViewHolder.moveCounterDownButton.clearColorFilter()
        }
    }

    /**
     * A single tap adds countStep once. With value 10 and countStep 2, the row then shows 12.
     */
    private fun onIncrementClick(counter: Counter, holder: RecyclerView.ViewHolder) {
        counter.value = counter.value.add(counter.countStep)
        applyCountChange(counter, holder as RoundCounterViewHolder, CounterAction.ADD)
    }

    private fun onIncrementLongPress(holder: RecyclerView.ViewHolder, counter: Counter): Boolean {
        // Needs a thread with a Looper; click callbacks arrive on the main thread. Each long press
        // creates its own Handler.
        val handler = Handler(Looper.myLooper()!!)
        // Keeps incrementing every 100 ms while the plus button stays pressed
        handler.postDelayed(object : Runnable {
            override fun run() {
                // Removing pending copies first leaves at most one queued run of this runnable.
                // The first step runs at once because it is posted with zero delay. Holding for 1
                // s with countStep 5 gives about 11 steps, so the value rises by about 55. Repeats
                // stop on the first run after the button is no longer pressed.
                handler.removeCallbacks(this)
                if ((holder as RoundCounterViewHolder).plusButton.isPressed) {
                    counter.value = counter.value.add(counter.countStep)
                    // The is-pressed check above smart-casts holder, so it reaches
                    // applyCountChange without another cast.
                    applyCountChange(counter, holder, CounterAction.ADD)
                    handler.postDelayed(this, 100)
                }
            }
        }, 0)
        // Returning true consumes the long click, so the plain click does not also fire on
        // release.
        return true
    }

    /**
     * No lower bound is applied, so a value can go below zero. For example, 1 minus a step of 2
     * gives -1.
     */
    private fun onDecrementClick(counter: Counter, holder: RecyclerView.ViewHolder) {
        counter.value = counter.value.subtract(counter.countStep)
        applyCountChange(counter, holder as RoundCounterViewHolder, CounterAction.SUB)
    }

    private fun onDecrementLongPress(holder: RecyclerView.ViewHolder, counter: Counter): Boolean {
        val handler = Handler(Looper.myLooper()!!)
        // Keeps decrementing every 100 ms while the minus button stays pressed
        handler.postDelayed(object : Runnable {
            override fun run() {
                // Uses the same repeat rules as the increment loop above.
                handler.removeCallbacks(this)
                if ((holder as RoundCounterViewHolder).minusButton.isPressed) {
                    counter.value = counter.value.subtract(counter.countStep)
                    applyCountChange(counter, holder, CounterAction.SUB)
                    handler.postDelayed(this, 100)
                }
            }
        }, 0)
        return true
    }

    /**
     * Haptic feedback comes before the toggle, and returning true consumes the long press.
     */
    private fun onRowLongClick(holder: RecyclerView.ViewHolder): Boolean {
        holder.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        RoundCounterEditAreaToggle.toggleRowDetails(holder as RoundCounterViewHolder, prefs, list)
        return true
    }

    /**
     * Each edit-area handler below resolves the position at click time. It ignores the click while
     * the holder has no adapter position.
     */
    private fun onEditClick(holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        // Passes the counter instance itself, the same object this adapter displays.
        clickListener.onEditCounter(list.counters[position])
    }

    private fun onResetClick(holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        clickListener.onResetCounter(list.counters[position])
    }

    private fun onDeleteClick(holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        // This adapter makes no notify call here, so removing the row is left to the listener.
        clickListener.onDeleteCounter(list.counters[position])
    }

    private fun onTriviaClick(holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        // The trivia action receives only the counter's value, not the counter.
        clickListener.onNumberTrivia(list.counters[position].value)
    }

    private fun onMoveUpClick(holder: RecyclerView.ViewHolder) {
        clickListener.onMoveCounterUp(holder.bindingAdapterPosition)
    }

    private fun onMoveDownClick(holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        // Passes an index in this adapter's list order rather than the counter.
        clickListener.onMoveCounterDown(position)
    }

    /**
     * The model is updated first, then this row's text and progress are refreshed in place without
     * a rebind. The listener is notified last.
     */
    private fun applyCountChange(counter: Counter, holder: RoundCounterViewHolder, action: CounterAction) {
        listViewModel.applyCounterAction(list.id, list.sharedListId, counter, action)
        holder.valueView.text = counter.value.toPlainDecimalString()
        // Refreshes only this row's value text and progress. No rebind or notify takes place.
        CounterProgressHelper.updateProgress(counter, holder.progressBar)
        clickListener.onCounterCounted(holder.itemView)
    }
}
