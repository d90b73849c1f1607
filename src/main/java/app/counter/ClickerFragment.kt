/*
 * Shows one counter as a full-screen clicker. Touching the large region adds the counter's step,
 * and the optional minus button subtracts it. Each change is written to the selected counter,
 * passed to listViewModel, and then the value text, progress bar and colors are drawn again. The
 * counter is always fetched through CounterSelector.select(list) and never held in a field, so
 * every step reads and writes the same selected object. Pressing tints the background and both
 * system bars, releasing restores the stored color, and onPause hands the bars back to theme
 * colors. Long presses start a handler loop that repeats the step every 100 ms while the view
 * stays pressed.
 */
package app.counter

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import app.counter.edit.BaseListFragment
import app.counter.edit.EditCounterDialog
import app.databinding.FragmentClickerBinding
import app.util.brightenColor
import app.util.darkenColor
import app.util.isLightColor
import app.util.isNearWhiteColor
import app.util.lightenColor
import app.util.resolveThemeAttribute
import app.util.toPlainDecimalString

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog

import com.mikepenz.iconics.IconicsDrawable

import de.oblazo.strichliste.MainActivity
import de.oblazo.strichliste.R
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.getBgColorOrDefault
import de.oblazo.strichliste.models.getColorOrDefault

import app.action.CounterAction

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig

class ClickerFragment : BaseListFragment() {

    private val tag = ClickerFragment::class.java.simpleName

    private var _binding: FragmentClickerBinding? = null
    /**
     * Non-null access to _binding, which throws a NullPointerException if read before onCreateView
     * has inflated it.
     */
    private val binding get() = _binding!!

    /**
     * Casts the host to MainActivity without a check, so this fragment must be attached to that
     * activity. A missing support action bar is skipped by the safe call.
     */
    private fun setActionBarColor(color: Int) {
        (activity as MainActivity).supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
    }

    private fun setupWindowInsets() {
        // Runs on each insets pass. The bottom padding follows the system-bar inset only while
        // shouldPadBottom holds, and is set back to zero otherwise so an earlier inset does not
        // linger. The insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            if (shouldPadBottom()) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, systemBars.bottom)
            } else {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
            }

            insets
        }
    }

    private fun shouldPadBottom(): Boolean {
        // Gives false when the host is not a MainActivity or the fragment is detached, so no
        // bottom padding is added in those cases.
        return (activity as? MainActivity)?.isAdSlotHidden() ?: false
    }

    private fun showTutorialDelayed() {
        activity?.let { act ->
            if (!isAdded) return

            // Deferred with post until the view's message queue reaches it, so the action_edit
            // item view is looked up after the current work has finished.
            counterView.post {
                try {
                    val config = ShowcaseConfig().apply { setDelay(500) }
                    // The second argument is the sequence id that the showcase library uses to
                    // remember that this sequence was already shown.
                    MaterialShowcaseSequence(act, "click_tutorial_clicker_showcase_id_v77").apply { setConfig(config) }.addSequenceItem(
                        MaterialShowcaseView.Builder(act)
                            .setTarget(act.findViewById(R.id.action_edit))
                            .setContentText(getString(R.string.autoreset_position))
                            .setDismissOnTouch(true)
                            .build()
                    )
                        .start()
                } catch (e: Exception) {
                    Log.e("ClickerFragment", "Failed to display clicker tutorial", e)
                }
            }
        }
    }


    /**
     * Updates the progress bar.
     *
     */

    private fun updateProgress(counter: Counter, progressBar: ProgressBar) {
        // With a goal, the bar's maximum is the goal and its progress is the current value, both
        // converted to Int. For example, goal 10 and value 3 give max 10 and progress 3, and a
        // value above the goal shows a full bar. Without a goal the bar is emptied but its maximum
        // stays as it was.
        if (counter.countGoal != null) {
            progressBar.setMax(counter.countGoal!!.toInt())
            // The animated setProgress overload exists only from API 24 (N), so older devices set
            // the progress without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(counter.value.toInt(), true)
            } else {
                progressBar.progress = counter.value.toInt()
            }
        } else {
            progressBar.progress = 0
        }
    }

    private fun applyBackgroundColor(color: Int) {
        binding.clickerBackground.setBackgroundColor(color)
        // Theme attributes are resolved against the view's context, while the near-white test
        // below uses the fragment's context.
        val ctx = counterView.context
        // For near-white colors the bars take theme colors; otherwise both bars are tinted
        // with the counter's background.
        if (isNearWhiteColor(color, context)) {
            setActionBarColor(resolveThemeAttribute(ctx, R.attr.colorSurface))
            setStatusBarColor(resolveThemeAttribute(ctx, R.attr.colorOnSecondary))
        } else {
            setActionBarColor(color)
            setStatusBarColor(color)
        }
    }

    private fun setStatusBarColor(color: Int) {
        if (activity != null) {
            // statusBarColor takes effect only when the window has
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. Both calls are skipped while the fragment has
            // no activity.
            requireActivity().window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            requireActivity().window?.statusBarColor = color
        }
    }

    /**
     * The value text and the icon share one color, and the icon gets it as a color filter over its
     * drawable.
     */
    private fun applyTextColor(color: Int) {
        binding.value.setTextColor(color)
        binding.icon.setColorFilter(color)
    }

    /**
     * Redraws value, progress, icon and both colors from the counter passed in, without writing
     * anything to the stored selected counter. Callers that change the counter must update the
     * selected one themselves.
     */
    fun bindCounter(counter: Counter) {
        binding.value.text = counter.value.toPlainDecimalString()

        /**
         * Update the progress bar depending on the counter settings.
         */
        updateProgress(counter, binding.counterProgress)

        binding.icon.icon = IconicsDrawable(counterView.context, counter.icon)

        applyBackgroundColor(counter.backgroundColor)

        applyTextColor(counter.color)
    }

    /**
     * Updates the counter data and view with new properties.
     *
     */
    fun updateCounter(updatedCounter: Counter) {
        // Copies color, backgroundColor, value, icon, countGoal and countStep onto the selected
        // counter; its other fields stay as they were.
        CounterSelector.select(list).countStep = updatedCounter.countStep
        // Each field is written to the selected counter before the matching view call, so later
        // reads through CounterSelector see the new values.
        CounterSelector.select(list).color = updatedCounter.color
        applyTextColor(updatedCounter.color)

        CounterSelector.select(list).backgroundColor = updatedCounter.backgroundColor
        applyBackgroundColor(updatedCounter.backgroundColor)

        CounterSelector.select(list).value = updatedCounter.value
        bindCounter(updatedCounter)

        CounterSelector.select(list).icon = updatedCounter.icon
        binding.icon.icon = IconicsDrawable(requireContext(), CounterSelector.select(list).icon)

        // update progress goal
        CounterSelector.select(list).countGoal = updatedCounter.countGoal
        // Progress is drawn from the selected counter only after countGoal has been copied, so the
        // bar uses the new goal as its maximum.
        updateProgress(CounterSelector.select(list), binding.counterProgress)
    }

    /**
     * Calls super method and hides and shows the necessary buttons.
     *
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Saving is not offered on this screen, while edit and trivia are shown. Items not touched
        // here keep the visibility that the superclass menu gave them.
        menu.findItem(R.id.action_save).isVisible = false

        menu.findItem(R.id.action_edit).isVisible = true
        menu.findItem(R.id.action_trivia).isVisible = true
    }

    /**
     * Inflates the clicker view.
     *
     * Computes and assigns the correct menu color, background color and icon.
     * Sets the initial counter value, maximum and progress in the progress bar.
     * Enables touch and 'long touch' mode for the increment/decrement buttons.
     *
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is not used; counterView is replaced by this fragment's own
        // binding root on the next lines.
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentClickerBinding.inflate(inflater, container, false)
        // counterView must be set before any step below that reads its context or posts to it,
        // including the color setup and the tutorial.
        counterView = binding.root

        if (sharedPrefs.isMinusButtonHidden()) {
            // INVISIBLE, unlike GONE, keeps the button's space in the layout, so the other views
            // do not shift when the preference changes.
            binding.minus.visibility = View.INVISIBLE
        } else {
            binding.minus.visibility = View.VISIBLE
        }

        binding.minus.isFocusable = false

        /**
         * Loads Iconics icon into icon ImageView.
         */
        binding
            .icon
            .icon =
                IconicsDrawable(
                    counterView.context,
                    CounterSelector.select(list).icon
                )

        // The colors come through the OrDefault getters, which take sharedPrefs, so a counter
        // without its own color still gets one.
        applyBackgroundColor(CounterSelector.select(list).getBgColorOrDefault(sharedPrefs))

        applyTextColor(CounterSelector.select(list).getColorOrDefault(sharedPrefs))


        // On light backgrounds the button row and columns get a translucent white overlay
        // (ARGB alpha 0x55, about a third opaque).
        if (isLightColor(
                CounterSelector.select(list).getBgColorOrDefault(sharedPrefs),
                context
            )
        ) {

            binding.minus1.setBackgroundColor(Color.parseColor("#55FFFFFF"))
            binding.plus1.setBackgroundColor(Color.parseColor("#55FFFFFF"))
            binding.plus2.setBackgroundColor(Color.parseColor("#55FFFFFF"))
            binding.plus3.setBackgroundColor(Color.parseColor("#55FFFFFF"))

        }

        bindCounter(CounterSelector.select(list))

        // Every touch event on the click region goes through handlePressAction. ACTION_DOWN adds
        // one step and tints the background, ACTION_UP restores the color, and other actions do
        // nothing. The listener returns performClick's result, which decides whether the view's
        // own touch handling, including long-press detection, still runs.
        binding.clickRegion.setOnTouchListener { view, event ->
            handlePressAction(event.action, view.context)
            view.performClick()
        }

        // The first run is posted with no delay and then reposts itself every 100 ms while
        // isPressed stays true. Releasing ends the loop at the next tick, and returning true marks
        // the long click as handled.
        binding.clickRegion.setOnLongClickListener { _ ->
            val tmpHandler: Handler = Handler(Looper.myLooper()!!)
            // Repeats the increment while the button stays pressed
            tmpHandler.postDelayed(object : Runnable {
                override fun run() {
                    // Clears any pending copy of this runnable before deciding whether to post the
                    // next one, so at most one is queued.
                    tmpHandler.removeCallbacks(this)
                    if (binding.clickRegion.isPressed) {
                        // Each tick goes through the ACTION_DOWN path, so it also re-applies the
                        // press tint; no ACTION_UP is sent between ticks.
                        handlePressAction(MotionEvent.ACTION_DOWN, binding.clickRegion.context)
                        // At 100 ms per tick, a two-second hold adds about 20 steps on top of the
                        // first press.
                        tmpHandler.postDelayed(this, 100)
                    }
                }

            }, 0)
            true
        }

        // A single tap subtracts one step and does not tint the background.
        binding.minus.setOnClickListener { _ ->
            decrementCounter()

        }

        // Uses the same repeat loop as the click region, but calls decrementCounter directly, so
        // the ticks do not tint the background.
        binding.minus.setOnLongClickListener { _ ->
            val tmpHandler: Handler = Handler(Looper.myLooper()!!)
            // Repeats the decrement while the button stays pressed
            tmpHandler.postDelayed(object : Runnable {
                override fun run() {
                    tmpHandler.removeCallbacks(this)
                    if (binding.minus.isPressed) {
                        decrementCounter()
                        tmpHandler.postDelayed(this, 100)
                    }
                }

            }, 0)
            true
        }

        // Must come after counterView is assigned, because the tutorial posts its work to that
        // view.
        showTutorialDelayed()

        /**
         * Sets up the progress bar depending on the counter settings.
         */
        updateProgress(CounterSelector.select(list), binding.counterProgress)

        // Registers the insets listener on the new root; the listener runs when insets are next
        // dispatched to the view.
        setupWindowInsets()

        return counterView
    }

    /**
     * Handles the edit, reset and trivia menu items.
     *
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_edit -> {
                // The dialog receives only the selected counter's id. The progress update right
                // after show redraws the current state and does not wait for the dialog to close.
                val newFragment = EditCounterDialog.newInstance(CounterSelector.select(list).id)

                newFragment.show(childFragmentManager.beginTransaction(), "create_counter_dialog")

                updateProgress(CounterSelector.select(list), binding.counterProgress)
            }
            // This item resets rather than removes. After confirmation, the selected counter is
            // reset through listViewModel, the list's reset is recorded, and the screen is redrawn
            // from CounterSelector.select(list), so it shows whatever state the selected counter
            // holds once these calls return.
            R.id.action_delete -> {
                val builder = AlertDialog.Builder(requireContext())

                with(builder) {
                    setTitle(R.string.dialog_title)
                    setMessage(R.string.dialog_message)
                    setPositiveButton(android.R.string.ok) { _, _ ->
                        listViewModel.resetCounter(
                            list.id,
                            list.sharedListId,
                            CounterSelector.select(list)
                        )
                        listViewModel.updateListReset(list)

                        // reset counter on reset
                        bindCounter(CounterSelector.select(list))

                        // update progress goal
                        updateProgress(CounterSelector.select(list), binding.counterProgress)
                    }

                    setNegativeButton(android.R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    show()
                }
            }

            R.id.action_trivia -> {
                // Trivia is looked up for the selected counter's current value.
                showTrivia(CounterSelector.select(list).value)
            }
            else ->
                return super.onOptionsItemSelected(item)
        }
        // Handled items return true, and any other id is passed to the superclass.
        return true
    }

    override fun onPause() {
        super.onPause()
        if (context != null) {
            // Leaving the screen gives the action bar and status bar back the theme's surface and
            // on-secondary colors, so other screens do not keep the counter's tint. This is
            // skipped once the fragment has no context.
            setActionBarColor(resolveThemeAttribute(requireContext(), R.attr.colorSurface))
            setStatusBarColor(resolveThemeAttribute(requireContext(), R.attr.colorOnSecondary))
        }
    }

    /**
     * Decreases the selected counter by its step. Updates and shows the new data.
     *
     */
    fun decrementCounter() {
        // Subtracts countStep from the value; for example, value 5 with step 2 becomes 3. No lower
        // bound is applied. The new value is written to the selected counter before
        // applyCounterAction receives it with SUB.
        CounterSelector.select(list).value = CounterSelector.select(list).value.subtract(
                CounterSelector.select(list).countStep
            )
        listViewModel.applyCounterAction(
            list.id,
            list.sharedListId,
            CounterSelector.select(list),
            CounterAction.SUB
        )

        if (sharedPrefs.isHapticFeedbackEnabled()) {
            // Haptics come from counterView here but from the plus button on increment. Only the
            // app's haptic preference decides whether they play.
            counterView
                .performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
        }

        /**
         * Sets up the goal and progress of the progress bar.
         */
        updateProgress(CounterSelector.select(list), binding.counterProgress)
        // bindCounter also re-applies the stored colors, which clears any press tint left by the
        // click region.
        bindCounter(CounterSelector.select(list))

    }

    /**
     * Returns true for every action, but only ACTION_DOWN and ACTION_UP change anything.
     */
    fun handlePressAction(eventAction: Int, ctx: Context): Boolean {
        when (eventAction) {
            MotionEvent.ACTION_DOWN -> {

                /*
                Key pressed and hold actions:
                 */
                if (isNearWhiteColor(
                        CounterSelector.select(list).getBgColorOrDefault(sharedPrefs),
                        context
                    )
                ) {
                    // The press tint depends on the background: near-white colors are darkened,
                    // light colors lightened, all others brightened.
                    applyBackgroundColor(
                        darkenColor(
                            CounterSelector.select(list).getBgColorOrDefault(sharedPrefs)
                        )
                    )
                } else {
                    if (isLightColor(
                            CounterSelector.select(list).getBgColorOrDefault(sharedPrefs),
                            context
                        )
                    ) {
                        applyBackgroundColor(
                            lightenColor(
                                CounterSelector.select(list).getBgColorOrDefault(sharedPrefs)
                            )
                        )
                    } else {
                        applyBackgroundColor(
                            brightenColor(
                                CounterSelector.select(list).getBgColorOrDefault(sharedPrefs)
                            )
                        )
                    }
                }

                // Adds countStep to the value; for example, 5 with step 2 becomes 7. The result is
                // written to the selected counter before it is passed to applyCounterAction with
                // ADD.
                CounterSelector.select(list).value = CounterSelector.select(list).value.add(
                        CounterSelector.select(list).countStep
                    )
                listViewModel.applyCounterAction(
                    list.id,
                    list.sharedListId,
                    CounterSelector.select(list),
                    CounterAction.ADD
                )

                if (sharedPrefs.isHapticFeedbackEnabled()) {
                    binding.plus.performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )

                }

                /**
                 * Sets up the goal and progress of the progress bar.
                 */
                updateProgress(CounterSelector.select(list), binding.counterProgress)
                // Only the value is shown again, so the press tint set above stays until release.
                binding.value.text = CounterSelector.select(list).value.toPlainDecimalString()
            }
            MotionEvent.ACTION_UP -> {
                // Restores the stored default-aware background after the press tint, which also
                // resets both bars through applyBackgroundColor.
                applyBackgroundColor(
                    CounterSelector.select(list).getBgColorOrDefault(sharedPrefs)
                )
            }
        }
        return true
    }
}
