/*
 * Shows a form for one counter of the list selected in listPrefs: with no COUNTER_ID argument it
 * builds a new Counter, and otherwise it loads the existing one (for clicker lists, the list's
 * first counter). onCreateView fills the fields from that Counter and sets up the buttons. The
 * icon and colour pickers write their choice straight into that same Counter object and recolour
 * the toolbar, text and status bar. Title, step, goal and value are copied from the fields only in
 * saveCounter, which stores them through CounterViewModel and then asks MainActivity, when it is
 * the host, to refresh the visible list. createCounterViewModel and listPrefs must be assigned
 * before the view is created.
 */
package app.counter.edit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.databinding.ColorPaletteBinding
import app.databinding.DialogIconPickerBinding
import app.databinding.DialogEditCounterBinding
import app.preferences.ListPreferences
import app.util.getDefaultBackgroundColor
import app.util.getDefaultCounterColor
import app.util.isLightColor
import app.util.parseDecimal
import app.util.toPlainDecimalString
import app.viewmodel.CounterViewModel
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import de.oblazo.strichliste.MainActivity
import de.oblazo.strichliste.R
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListModel
import de.oblazo.strichliste.models.ListTypes
import de.oblazo.strichliste.models.getBgColorOrDefault
import de.oblazo.strichliste.models.getColorOrDefault
import java.math.BigDecimal

/**
 * The edited Counter lives only as a local in onCreateView; every listener captures it, so the
 * pickers and the save action all change one shared object.
 */
class EditCounterDialog : BaseFragment() {
    /**
     * Null means create mode; it is set from the COUNTER_ID argument in onAttach and decides
     * between adding and updating in onCreateView and saveCounter.
     */
    private var counterId: String? = null
    private var _binding: DialogEditCounterBinding? = null
    private var _iconPickerBinding: DialogIconPickerBinding? = null
    private var _colorPickerBinding: ColorPaletteBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    /**
     * Only valid after showIconPicker has inflated _iconPickerBinding.
     */
    private val iconPickerBinding: DialogIconPickerBinding
        get() = _iconPickerBinding!!
    /**
     * Both colour pickers share this binding. Each opening inflates a fresh palette and replaces
     * it, so it points at the most recently opened picker.
     */
    private val colorPickerBinding: ColorPaletteBinding
        get() = _colorPickerBinding!!

    /**
     * Both lateinit properties must be assigned before onCreateView runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var createCounterViewModel: CounterViewModel
    lateinit var listPrefs: ListPreferences

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // A missing or null argument leaves counterId null, which is what newInstance produces
            // when called without an id.
            it.getString("COUNTER_ID")?.let { id -> counterId = id }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (sharedPrefs.isDarkMode()) {
            setStyle(STYLE_NORMAL, R.style.DialogDark)
        } else {
            setStyle(STYLE_NORMAL, R.style.DialogLight)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogEditCounterBinding.inflate(inflater, container, false)
        val view = binding.root
        val ctx = view.context

        // The list is found by the selected list id, not through the counter, so an edited counter
        // must belong to the list selected in listPrefs.
        val list = createCounterViewModel.getList(listPrefs.selectedListId)
        // In edit mode on clicker lists the title field is hidden but still filled below, so
        // saveCounter writes back the unchanged title.
        if (counterId != null && list.type == ListTypes.CLICKER) {
            binding.counterTitle.visibility = View.GONE
        }

        if (list.type == ListTypes.TALLY) {
            binding.countStep.inputType = InputType.TYPE_CLASS_NUMBER
        }

        val counter: Counter = if (counterId == null) {
            // New counters get a numbered default title one past the current count; for example, a
            // list with 3 counters formats counter_title with 4.
            val counterTitle = getString(R.string.counter_title, list.counters.size + 1)
            val defaultColor = getDefaultCounterColor(sharedPrefs.isDarkMode())
            val defaultBackgroundColor = getDefaultBackgroundColor(sharedPrefs.isDarkMode())
            Counter(
                title = counterTitle,
                color = defaultColor,
                backgroundColor = defaultBackgroundColor
            )
        } else if (list.type != ListTypes.CLICKER) {
            // first throws NoSuchElementException if no counter in the list has this id.
            list.counters.first { it.id == counterId }
        } else {
            // Clicker lists always edit their first counter whatever counterId holds; an empty
            // list makes first throw.
            list.counters.first()
        }

        val toolbar = binding.toolbar
        // The menu must be inflated before applyCounterColors, because applyToolbarTheme looks up
        // the action_save item to swap its icon.
        toolbar.inflateMenu(R.menu.toolbar)
        applyCounterColors(toolbar, counter, view)
        if (counterId == null) {
            toolbar.title = getString(R.string.section_counters_new)
        } else {
            toolbar.title = getString(R.string.edit_counter_header)
        }

        toolbar.setNavigationOnClickListener { closeDialog(it) }

        // These casts require the circles' backgrounds to be GradientDrawables; the pickers later
        // recolour the swatches by calling setColor on these same drawables.
        val textColorSwatch = binding.colorCircle.background as GradientDrawable
        val backgroundColorSwatch = binding.backgroundColorCircle.background as GradientDrawable

        textColorSwatch.setColor(counter.getColorOrDefault(sharedPrefs))
        val currentBg = counter.getBgColorOrDefault(sharedPrefs)

        setTextColors(view, counter)
        // INVISIBLE keeps the extra options' space in the layout. showMore toggles them.
        binding.additionalSettings.visibility = View.INVISIBLE

        // applyCounterColors and setTextColors have already set the status bar, and the choice
        // below runs last, so it decides the bar colour when the form opens.
        toolbar.setBackgroundColor(currentBg)
        // When isLightColor holds for the background, the status bar takes the
        // foreground colour instead.
        if (isLightColor(currentBg, ctx)) {
            setStatusBarColor(counter.getColorOrDefault(sharedPrefs))
        } else {
            setStatusBarColor(currentBg)
        }

        backgroundColorSwatch.setColor(currentBg)

        when (list.type) {
            ListTypes.TALLY -> {
                binding.countStep.inputType = InputType.TYPE_CLASS_NUMBER
                // Tally steps are shown as whole numbers. toLong drops any fraction, so a stored
                // step of 2.5 appears as 2 and is saved as 2 unless the user edits it.
                binding.countStep.setText(counter.countStep.toLong().toString())
            }
            else -> {
                // Other list types accept decimal steps, shown in plain notation.
                binding.countStep.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                binding.countStep.setText(counter.countStep.toPlainDecimalString())
            }
        }
        binding.counterTitle.setText(counter.title)

        // Autocomplete the counter name from the existing counter titles
        if (context != null) {
            // Duplicate titles are removed before they feed the dropdown; threshold 1 shows
            // suggestions after the first typed character.
            val suggestions = createCounterViewModel.getCounterTitles().distinct().toList()
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                suggestions
            )
            binding.counterTitle.setAdapter(adapter)
            binding.counterTitle.threshold = 1
        }

        binding.counterValue.setText(counter.value.toPlainDecimalString())
        if (list.type == ListTypes.TALLY) {
            binding.counterValue.inputType = InputType.TYPE_CLASS_NUMBER
        }

        // This preview is tinted for the theme; the previews rebuilt in showIconPicker are created
        // without that tint.
        binding.iconSelectionPreview.icon = IconicsDrawable(ctx, counter.icon).apply {
            colorRes(if (sharedPrefs.isDarkMode()) R.color.icon_tint_dark else R.color.icon_tint_light)
        }

        binding.iconSelector.setOnClickListener { showIconPicker(container, ctx, counter, it) }

        binding.colorSelector.setOnClickListener {
            showForegroundColorPicker(
                ctx,
                container,
                counter,
                textColorSwatch,
                view,
                it
            )
        }
        binding.backgroundColorSelector.setOnClickListener {
            showBackgroundColorPicker(ctx, container, counter, backgroundColorSwatch, toolbar, view, it)
        }

        // The +/- buttons change only the value field, by the step stored on the counter, so edits
        // to the step field take effect only after saving.
        binding.add.setOnClickListener {
            increaseCount(counter, it)
        }

        binding.substract.setOnClickListener {
            decreaseCount(counter, it)
        }

        // The switch is turned on before its listener is attached, so this does not call
        // onGoalCheckedChanged and the goal row is shown directly instead.
        if (counter.countGoal != null) {
            binding.goalSwitch.isChecked = true
            binding.goalSelectorValue.setText(counter.countGoal!!.toPlainDecimalString())
            binding.goalSelector.visibility = View.VISIBLE
        }

        binding.goalSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onGoalCheckedChanged(buttonView, isChecked)
        }

        binding.counterGoal.setOnClickListener { toggleGoal(it) }

        binding.goalSelectorUp.setOnClickListener {
            incrementGoal(ctx, it)
        }

        binding.goalSelectorDown.setOnClickListener {
            decrementGoal(ctx, it)
        }

        binding.showMore.setOnClickListener { toggleExtraOptions(it) }

        // Menu items other than action_save also go through saveCounter, where they skip all
        // saving and just dismiss.
        toolbar.setOnMenuItemClickListener { saveCounter(counter, ctx, list, it) }

        return view
    }

    /**
     * Returns false only when the goal check fails, which leaves the dialog open; every other path
     * dismisses. Title and countStep are written into counter before that check, so they stay
     * changed on the object even when it returns false.
     */
    private fun saveCounter(
        counter: Counter,
        ctx: Context,
        list: ListModel,
        item: MenuItem
    ): Boolean {
        if (item.itemId == R.id.action_save) {
            counter.title = binding.counterTitle.text.toString()

            counter.countStep = binding.countStep.text.parseDecimal(ctx)
            val typedValue = binding.counterValue.text.parseDecimal(context)

            if (!binding.goalSwitch.isChecked) {
                counter.countGoal = null
            } else {
                // An empty goal field skips this check and goes to parseDecimal as it is; a filled
                // value of 0 or below is rejected.
                if (!TextUtils.isEmpty(binding.goalSelectorValue.text.toString()) && binding.goalSelectorValue.text.parseDecimal(context) <= BigDecimal.ZERO) {
                    binding.goalSelectorValue.error = getString(R.string.error_goal_not_positive)
                    return false
                }
                counter.countGoal = binding.goalSelectorValue.text.parseDecimal(context)
            }

            // On tally lists a value above 500 only shows a toast: nothing is stored and no host
            // refresh runs, but the dialog still closes below. 500 itself passes, 501 does not.
            if (typedValue > BigDecimal(500) && list.type == ListTypes.TALLY) {
                Toast.makeText(context, getString(R.string.too_many_items), Toast.LENGTH_LONG).show()
            } else {
                // valueChange is taken against the old value before counter.value is overwritten;
                // for example, old 3 and typed 7 give +4 for updateBalance.
                val valueChange = typedValue.subtract(counter.value)
                var newValue = binding.counterValue.text.parseDecimal(context)
                // Tally values are clamped at zero, so a typed -2 is stored as 0.
                if (list.type == ListTypes.TALLY && newValue < BigDecimal.ZERO) {
                    newValue = BigDecimal.ZERO
                }
                counter.value = newValue
                if (counterId == null) {
                    createCounterViewModel.addCounter(list.id, list.sharedListId, counter)

                    // Clicker counters are not added to MainActivity's list; the position passed
                    // is list.counters.size as read at this point.
                    if (list.type != ListTypes.CLICKER) {
                        (activity as? MainActivity)?.addCounterToList(list.counters.size, counter)
                    }
                } else {
                    // An edit goes out in two calls, the full counter and then the value delta.
                    // The host refresh then depends on the list type, and as? yields null for any
                    // host other than MainActivity, which skips it.
                    createCounterViewModel.updateCounter(list.id, list.sharedListId, counter)
                    createCounterViewModel.updateBalance(valueChange, counter.id)

                    if (list.type == ListTypes.CLICKER) {
                        (activity as? MainActivity)?.updateClickerCounter(counter)
                    } else {
                        (activity as? MainActivity)?.updateListCounter(counter)
                    }
                }
            }
        }
        dismiss()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears all three bindings so their views are not held after the view is destroyed; their
        // getters throw from here on.
        _binding = null
        _iconPickerBinding = null
        _colorPickerBinding = null
    }

    /**
     * Each call inflates a new grid. The adapter and the click handler index the same icons array,
     * so a grid position maps straight to its icon name.
     */
    private fun showIconPicker(
        root: ViewGroup?,
        ctx: Context,
        counter: Counter,
        it: View?
    ) {
        _iconPickerBinding =
            DialogIconPickerBinding.inflate(layoutInflater, root, false)

        val icons = ctx.resources.getStringArray(R.array.counter_icons)

        iconPickerBinding.iconGridView.adapter = IconAdapter(
            ctx,
            icons
        )

        // The dialog reference is kept so the grid's click handler can close it after a pick; the
        // neutral button clears the icon and closes the dialog.
        val pickerDialog = AlertDialog.Builder(ctx).setView(iconPickerBinding.root)
            .setTitle(ctx.getString(R.string.symbol_select))
            .setNeutralButton(R.string.counter_icon_clear) { dialog, which ->
                counter.icon = ""
                binding.iconSelectionPreview.icon = IconicsDrawable(ctx.applicationContext, counter.icon)
            }.show()
        iconPickerBinding.iconGridView.setOnItemClickListener { _, _, position, _ ->
            counter.icon = icons[position]
            binding.iconSelectionPreview.icon = IconicsDrawable(ctx.applicationContext, counter.icon)
            pickerDialog.dismiss()
        }
    }

    /**
     * Recolours the toolbar, form background and status bar from the counter's background. It runs
     * on open and after each background pick, which keeps those three in step.
     */
    private fun applyCounterColors(
        toolbar: Toolbar,
        counter: Counter,
        view: View
    ) {
        val bg = counter.getBgColorOrDefault(sharedPrefs)
        val fg = counter.getColorOrDefault(sharedPrefs)
        val ctx = view.context
        applyToolbarTheme(ctx, toolbar, bg)
        binding.counterBackground.setBackgroundColor(bg)
        if (isLightColor(bg, context)) {
            setStatusBarColor(fg)
        } else {
            setStatusBarColor(bg)
        }
    }

    private fun applyToolbarTheme(
        ctx: Context,
        toolbar: Toolbar,
        bg: Int
    ) {
        // When isLightColor holds, dark icons and a black title are used; otherwise
        // the white variants.
        if (isLightColor(bg, ctx)) {
            toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
            toolbar.menu.findItem(R.id.action_save)
                .setIcon(R.drawable.ic_check)
            toolbar.setTitleTextColor(Color.BLACK)
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_back_arrow_white)
            toolbar.menu.findItem(R.id.action_save)
                .setIcon(R.drawable.ic_check_white)
            toolbar.setTitleTextColor(Color.WHITE)
        }
        toolbar.setBackgroundColor(bg)
    }

    /**
     * Applies the foreground colour to the value, the +/- buttons and the title. It tests the raw
     * backgroundColor field rather than the defaulted one, and on other backgrounds it leaves the
     * status bar as it was.
     */
    private fun setTextColors(
        view: View,
        counter: Counter
    ) {
        val fgColor = counter.getColorOrDefault(sharedPrefs)
        binding.counterValue.setTextColor(fgColor)
        binding.substract.setTextColor(fgColor)
        binding.add.setTextColor(fgColor)
        binding.counterTitle.setTextColor(fgColor)
        // The status bar is only changed when isLightColor holds for the stored
        // background.
        if (isLightColor(counter.backgroundColor, view.context)) {
            setStatusBarColor(fgColor)
        }
    }

    /**
     * Does nothing while the fragment has no dialog. The flag is added so that the window draws
     * the status bar colour that is set next.
     */
    private fun setStatusBarColor(color: Int) {
        if (dialog != null) {
            dialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog!!.window!!.statusBarColor = color
        }
    }

    /**
     * The positive button, labelled picker_default, resets to the theme's default background
     * rather than confirming a choice. Tapping a swatch applies it and closes the dialog at once.
     */
    private fun showBackgroundColorPicker(
        ctx: Context,
        root: ViewGroup?,
        counter: Counter,
        backgroundColorSwatch: GradientDrawable,
        toolbar: Toolbar,
        view: View,
        it: View
    ) {
        _colorPickerBinding =
            ColorPaletteBinding.inflate(LayoutInflater.from(ctx), root, false)
        val alertDialog = AlertDialog.Builder(ctx)
            .setView(colorPickerBinding.root)
            .setPositiveButton(R.string.picker_default) { dialog, which ->
                counter.backgroundColor = getDefaultBackgroundColor(sharedPrefs.isDarkMode())
                backgroundColorSwatch.setColor(counter.backgroundColor)
                applyCounterColors(toolbar, counter, view)
                dialog.dismiss()
            }.setTitle(ctx.getString(R.string.select_color)).show()

        colorPickerBinding.colorPalette.setSelectedColor(counter.backgroundColor)
        colorPickerBinding.colorPalette.setOnColorSelectedListener { color ->
            counter.backgroundColor = color
            backgroundColorSwatch.setColor(color)
            applyCounterColors(toolbar, counter, view)
            alertDialog.dismiss()
        }
    }

    /**
     * Works like showBackgroundColorPicker but for the text colour. It refreshes only the text
     * and, on light backgrounds, the status bar; the toolbar is not touched.
     */
    private fun showForegroundColorPicker(
        ctx: Context,
        root: ViewGroup?,
        counter: Counter,
        textColorSwatch: GradientDrawable,
        view: View,
        it: View
    ) {
        _colorPickerBinding =
            ColorPaletteBinding.inflate(LayoutInflater.from(ctx), root, false)
        val alertDialog = AlertDialog.Builder(ctx)
            .setView(colorPickerBinding.root)
            .setPositiveButton(R.string.picker_default) { dialog, which ->
                counter.color = getDefaultCounterColor(sharedPrefs.isDarkMode())
                textColorSwatch.setColor(counter.color)
                setTextColors(view, counter)
                dialog.dismiss()
            }.setTitle(ctx.getString(R.string.select_color)).show()

        colorPickerBinding.colorPalette.setSelectedColor(counter.color)
        colorPickerBinding.colorPalette.setOnColorSelectedListener { color ->
            counter.color = color
            textColorSwatch.setColor(color)
            setTextColors(view, counter)
            alertDialog.dismiss()
        }
    }

    /**
     * Switches only between VISIBLE and INVISIBLE, so the options keep their space and the layout
     * does not shift.
     */
    private fun toggleExtraOptions(it: View?) {
        if (binding.additionalSettings.visibility == View.VISIBLE) {
            binding.additionalSettings.visibility = View.INVISIBLE
        } else {
            binding.additionalSettings.visibility = View.VISIBLE
        }
    }

    private fun closeDialog(view: View) {
        dismiss()
    }

    /**
     * Stops below 1 so the button never makes the goal negative: 3 becomes 2, 1 becomes 0, and 0.5
     * stays. saveCounter still refuses a goal of 0.
     */
    private fun decrementGoal(ctx: Context, it: View) {
        if (binding.goalSelectorValue.text.parseDecimal(ctx) < BigDecimal.ONE) {
            return
        }
        binding.goalSelectorValue.setText(binding.goalSelectorValue.text.parseDecimal(ctx).subtract(BigDecimal.ONE).toPlainDecimalString())
    }

    /**
     * Has no upper bound; the field is parsed and written back in plain decimal notation.
     */
    private fun incrementGoal(ctx: Context, it: View?) {
        binding.goalSelectorValue.setText(binding.goalSelectorValue.text.parseDecimal(ctx).add(BigDecimal.ONE).toPlainDecimalString())
    }

    /**
     * Visibility is set for the new state first. The flip then fires onGoalCheckedChanged, which
     * sets the same visibility again.
     */
    private fun toggleGoal(it: View) {
        setGoalVisibility(!binding.goalSwitch.isChecked)
        binding.goalSwitch.isChecked = !binding.goalSwitch.isChecked
    }

    private fun onGoalCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        setGoalVisibility(isChecked)
    }

    /**
     * Has no lower bound; for example, value 1 with step 2 gives -1. On tally lists a negative
     * value is clamped to zero only when saved.
     */
    private fun decreaseCount(
        counter: Counter,
        it: View?
    ) {
        binding.counterValue.setText(binding.counterValue.text.parseDecimal(context).subtract(counter.countStep).toPlainDecimalString())
    }

    private fun increaseCount(
        counter: Counter,
        it: View?
    ) {
        binding.counterValue.setText(binding.counterValue.text.parseDecimal(context).add(counter.countStep).toPlainDecimalString())
    }

    /**
     * INVISIBLE rather than GONE keeps the goal row's space when it is hidden.
     */
    private fun setGoalVisibility(hasGoal: Boolean) {
        if (hasGoal) {
            binding.goalSelector.visibility = View.VISIBLE
        } else {
            binding.goalSelector.visibility = View.INVISIBLE
        }
    }

    companion object {
        /**
         * A null id is stored under COUNTER_ID as null, which onAttach reads as create mode.
         */
        fun newInstance(counterId: String? = null): EditCounterDialog {
            val dialog = EditCounterDialog()
            val args = Bundle().apply {
                putString("COUNTER_ID", counterId)
            }
            dialog.arguments = args
            return dialog
        }
    }
}
