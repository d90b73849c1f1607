/*
 * Builds a dialog fragment in which the user names a new list, picks its type from a tabbed pager,
 * can copy counters from an existing list and, on page 3, sets the clicker's text colour,
 * background colour and goal. The choices collect in listModel (type and counters) and
 * listSettings (clicker values). Selecting a tab runs setupTabContent, which reads from and fills
 * these two objects. The toolbar save action reads them, fills in defaults and passes the model to
 * the view model's saveList. prefs and createListViewModel must be assigned before onCreate and
 * onCreateView run, because both read them.
 */
package app.listdialog

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.counter.edit.BaseFragment
import app.counter.edit.TallyView
import app.databinding.ColorPaletteBinding
import app.databinding.ItemClickerPreviewBinding
import app.databinding.DialogCreateListBinding
import app.preferences.Preferences
import app.util.getDefaultBackgroundColor
import app.util.getDefaultCounterColor
import app.util.getThemeStyle
import app.util.parseDecimal
import app.util.toPlainDecimalString
import app.viewmodel.ListPrefsViewModel
import com.google.android.material.tabs.TabLayout
import com.mikepenz.iconics.utils.colorRes
import de.oblazo.strichliste.MainActivity
import de.oblazo.strichliste.R
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListModel
import de.oblazo.strichliste.models.ListTypes
import java.math.BigDecimal
import java.util.UUID

class CreateListDialog : BaseFragment() {

    private var binding: DialogCreateListBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val requireBinding: DialogCreateListBinding
        get() = binding!!

    /**
     * The list picked in the clone chooser; it is read only when selectedIndex is not -1.
     */
    private var selectedModel: ListModel? = null

    /**
     * The checked row in the clone chooser, or -1 for none; it persists so the chooser reopens
     * with the last pick.
     */
    private var selectedIndex = -1
    /**
     * The list being built. Cloning fills its counters and type, and save completes and stores it.
     */
    private val listModel = ListModel()
    /**
     * Clicker colours and goal gathered on page 3; save applies them to the last counter of a
     * clicker list.
     */
    private val listSettings = ListSettings()
    lateinit var prefs: Preferences
    lateinit var createListViewModel: ListPrefsViewModel

    /**
     * Builds the settings for the pager's current page: page 3 wires the clicker colour and goal
     * controls, page 1 touches a TallyView, and other pages do nothing.
     */
    private fun setupTabContent(previewViewPager: ViewPager, ctx: Context) {
        when (previewViewPager.currentItem) {
            3 -> {
                // This preview is recreated on every call, so the colour listeners below always
                // update the newest one.
                val previewBinding = ItemClickerPreviewBinding.inflate(LayoutInflater.from(ctx))
                var contentColor = 0
                when {
                    // Text colour comes from the last counter when there is one. Otherwise it is
                    // white, the save handler's own fallback.
                    listModel.counters.isNotEmpty() -> {
                        contentColor =
                            listModel.counters[listModel.counters.size - 1].color
                    }

                    else -> {
                        contentColor = Color.WHITE
                    }
                }
                // Seeding listSettings here means save sees the shown colour even if the palette
                // is never opened; reselecting the tab resets it to this default.
                listSettings.counterColor = contentColor
                // The swatch's background must be a GradientDrawable, or this cast throws.
                val textColorSwatch = requireBinding.colorCircle.background
                        as GradientDrawable
                textColorSwatch.setColor(contentColor)

                previewBinding.titleView.setTextColor(contentColor)
                previewBinding.iconView.setColorFilter(contentColor)

                requireBinding.colorSelector.setOnClickListener {
                    val paletteDialogView = ColorPaletteBinding.inflate(LayoutInflater.from(ctx))

                    val paletteDialog = AlertDialog.Builder(ctx)
                        .setView(paletteDialogView.root)
                        .setTitle(ctx.getString(R.string.selectTextColor))
                        .show()
                    // A pick updates the swatch, the preview text and icon, and listSettings
                    // together, then closes the palette.
                    paletteDialogView.colorPalette.setOnColorSelectedListener { color ->
                        contentColor = color
                        textColorSwatch.setColor(contentColor)
                        previewBinding.titleView.setTextColor(contentColor)
                        previewBinding.iconView.setColorFilter(contentColor)
                        listSettings.counterColor = contentColor
                        paletteDialog.dismiss()
                    }
                }
                var backgroundColor: Int
                // Defaults to the last counter's background, or the preference colour when there
                // are no counters yet.
                backgroundColor = when {
                    listModel.counters.isNotEmpty() -> {
                        listModel.counters[listModel.counters.size - 1].backgroundColor
                    }

                    else -> {
                        prefs.getColor()
                    }
                }
                listSettings.backgroundColor = backgroundColor

                val backgroundColorSwatch = (requireBinding.backgroundColorCircle.background
                        as GradientDrawable)
                // set layout color
                backgroundColorSwatch.setColor(
                    backgroundColor
                )

                previewBinding.contentLayout.setBackgroundColor(backgroundColor)

                requireBinding.backgroundColorSelector.setOnClickListener {
                    val paletteDialogView = ColorPaletteBinding
                        .inflate(LayoutInflater.from(ctx))

                    val paletteDialog = AlertDialog.Builder(ctx)
                        .setView(paletteDialogView.root)
                        .setTitle(ctx.getString(R.string.selectTextColor))
                        .show()
                    // Preselects the current background so the palette opens on it; the captured
                    // var tracks later picks.
                    paletteDialogView.colorPalette
                        .setSelectedColor(backgroundColor)
                    paletteDialogView.colorPalette
                        .setOnColorSelectedListener { color ->
                            backgroundColor = color
                            backgroundColorSwatch
                                .setColor(backgroundColor)
                            previewBinding.contentLayout
                                .setBackgroundColor(backgroundColor)

                            listSettings.backgroundColor = backgroundColor
                            paletteDialog.dismiss()
                        }
                }

                // Restores a goal copied from a cloned list; the text is set after the switch so
                // the cloned goal replaces the "10" that an earlier switch listener writes.
                if (listModel.counters.isNotEmpty() &&
                    listModel.counters[listModel.counters.size - 1].countGoal != null
                ) {
                    requireBinding
                        .goalSwitch
                        .setChecked(true)
                    requireBinding.goalSelectorValue.setText(
                        listModel.counters[listModel.counters.size - 1].countGoal!!.toPlainDecimalString()
                    )
                    requireBinding.goalSelector.setVisibility(View.VISIBLE)
                }

                // Turning the switch on always resets the goal to 10; turning it off only hides
                // the selector and keeps the text.
                requireBinding.goalSwitch.setOnCheckedChangeListener { _, isChecked ->
                    when {
                        isChecked -> {
                            requireBinding.goalSelectorValue.setText("10")
                            requireBinding.goalSelector.setVisibility(View.VISIBLE)
                        }

                        else -> {
                            requireBinding.goalSelector.setVisibility(View.INVISIBLE)
                        }
                    }
                }

                // The whole goal row toggles the switch, mirroring the switch's own on and off
                // handling.
                requireBinding.counterGoal.setOnClickListener {
                    requireBinding
                        .apply {
                            if (!goalSwitch.isChecked) {
                                goalSwitch.setChecked(true)
                                goalSelectorValue.setText("10")
                                goalSelector.setVisibility(View.VISIBLE)
                            } else {
                                goalSwitch.setChecked(false)
                                goalSelector.setVisibility(View.INVISIBLE)
                            }
                        }
                }
                // Adds one to the parsed field, so "10" becomes "11".
                requireBinding.goalSelectorUp.setOnClickListener {
                    requireBinding.goalSelectorValue.apply {
                        setText(
                            text.parseDecimal(ctx)
                                .add(BigDecimal.ONE).toPlainDecimalString()
                        )
                    }
                }

                requireBinding.goalSelectorDown.setOnClickListener {
                    val input = requireBinding
                        .goalSelectorValue.text.parseDecimal(ctx)
                    // Stops at values below one, so "1" steps to "0" but "0" or "0.5" stays
                    // unchanged.
                    if (input < BigDecimal.ONE) {
                        return@setOnClickListener
                    }
                    requireBinding.goalSelectorValue.apply {
                        setText(
                            text.parseDecimal(ctx)
                                .subtract(BigDecimal.ONE).toPlainDecimalString()
                        )
                    }
                }

            }

            1 -> {
                // Called with a height argument of 12; the created view is not kept.
                TallyView(ctx, sharedPrefs)
                    .updateMinimumHeight(12L, ctx)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Chooses the dark or default dialog style from the preference; prefs must already be
        // assigned here.
        if (context != null && prefs.isDarkMode()) {
            setStyle(STYLE_NORMAL, R.style.AppTheme_DarkDialog)
        } else {
            setStyle(STYLE_NORMAL, R.style.AppTheme_DefaultDialog)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Not attached to the container; the fragment returns the root itself.
        binding = DialogCreateListBinding.inflate(inflater, container, false)
        val ctx = requireBinding.root.context
        // The existing lists feed the title suggestions, the clone chooser, the default title
        // number and the new list's order.
        val storageItems = createListViewModel.lists
        requireBinding.listTitle.selectAll()
        val storageEntries = storageItems.distinct().sorted()

        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            storageEntries
        )

        requireBinding.listTitle.setAdapter(adapter)
        // Suggestions appear after one typed character.
        requireBinding.listTitle.setThreshold(1)

        val header = requireBinding.toolbar
        header.inflateMenu(R.menu.menu_create_counter)
        // Toolbar icons and title colour follow the dark mode preference.
        if (prefs.isDarkMode()) {
            header.setNavigationIcon(R.drawable.baseline_close_white_24)

            header.menu.findItem(R.id.action_save)
                .setIcon(R.drawable.baseline_check_white_24)

            header.setTitleTextColor(Color.WHITE)
        } else {
            header.setNavigationIcon(R.drawable.baseline_close_black_24)

            header.menu.findItem(R.id.action_save).setIcon(R.drawable.baseline_check_black_24)

            header.setTitleTextColor(Color.BLACK)
        }
        header.setNavigationOnClickListener { dismiss() }
        // Numbers the default title after the existing lists, so with 3 lists the argument is 4.
        val appendedString = getString(
            R.string.storage_name,
            (storageItems.size + 1)
        )
        requireBinding.listTitle
            .setText(appendedString)

        if (prefs.isDarkMode()) {
            requireBinding.cloneListIcon.icon?.apply {
                colorRes(R.color.secondaryTextColor)
            }
        }

        requireBinding.cloneList.setOnClickListener {
            // Pairs each list's name with its model, so the chosen row index maps straight back to
            // a model.
            val container = mutableListOf<Pair<String, ListModel>>()
            storageItems.forEach { model -> container.add(model.name to model) }

            val names = container.map { it.first }.toTypedArray()

            AlertDialog.Builder(ctx)
                .setTitle(R.string.datalistselect_header)
                .setSingleChoiceItems(
                    names,
                    selectedIndex
                ) { _, which ->
                    selectedIndex = which
                    selectedModel = container[which].second
                }
                .setPositiveButton(android.R.string.ok) { dialog, _ ->

                    if (selectedIndex != -1) {
                        // Copies each counter with a fresh random id and false for the seventh
                        // argument; the other fields are kept.
                        val others = mutableListOf<Counter>()
                        selectedModel!!.counters.forEach { counter ->

                            others.add(
                                Counter(
                                    UUID.randomUUID().toString(), counter.title, counter.value, counter.color,
                                    counter.backgroundColor, counter.icon, false,
                                    counter.countStep, counter.countGoal, counter.order
                                )
                            )
                        }
                        // Cloning replaces any counters already in the new list instead of merging
                        // with them.
                        listModel.counters.clear()
                        listModel.counters.addAll(others)
                        listModel.type = selectedModel!!.type
                        // Moves the pager to the page that matches the copied type, using the same
                        // mapping as the save handler.
                        when (listModel.type) {
                            ListTypes.ROUND_COUNTER -> {
                                requireBinding.typeViewPager.currentItem = 2
                            }

                            ListTypes.TALLY -> {
                                requireBinding.typeViewPager.currentItem = 1
                            }

                            ListTypes.CLICKER -> {
                                requireBinding.typeViewPager.currentItem = 3
                            }

                            else -> {
                                requireBinding.typeViewPager.currentItem = 0
                            }
                        }
                    }

                    // OK with no row chosen only closes the chooser.
                    dialog.dismiss()
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                    // Cancel forgets the choice, so the next opening starts with no row checked.
                    selectedModel = null
                    selectedIndex = -1
                }
                .show()
        }

        val tabLayout = requireBinding.listTypeTabs
        val viewPager = requireBinding.typeViewPager

        viewPager.adapter = IntroPagerAdapter(requireBinding.root.context)

        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        // Tab 0 starts selected without a selection callback, so its highlight is set directly.
        tabLayout.getTabAt(0)?.view?.setBackgroundColor(prefs.getColor())
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {
                //noop
            }

            override fun onTabSelected(tab: TabLayout.Tab) {

                // Highlights the tab with the accent colour and moves the pager to its position.
                // clickerSettings is shown only for page 3, and then that page's content is
                // built.
                tab.view.setBackgroundColor(prefs.getColor())
                viewPager.currentItem = tab.position
                when {
                    tab.position == 3 ->
                        requireBinding.clickerSettings.setVisibility(View.VISIBLE)

                    else ->
                        requireBinding.clickerSettings.setVisibility(View.GONE)
                }
                setupTabContent(viewPager, ctx)
            }

            // Resets the tab to the theme's windowBackground value, read through the activity's
            // theme.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val typedValue = TypedValue()
                val theme: Resources.Theme? = activity?.theme
                theme?.resolveAttribute(android.R.attr.windowBackground, typedValue, true)
                @ColorInt val color = typedValue.data
                tab.view.setBackgroundColor(color)
            }
        })
        //register menu action listener
        header.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_save) {
                // The list is saved only when the host is MainActivity; any other host gets a
                // toast.
                when {
                    activity is MainActivity -> {
                        // Maps the pager page to a type; for example, page 2 becomes
                        // ROUND_COUNTER.
                        listModel.type = when (viewPager.currentItem) {
                            0 -> ListTypes.COUNTER
                            1 -> ListTypes.TALLY
                            2 -> ListTypes.ROUND_COUNTER
                            3 -> ListTypes.CLICKER
                            else -> ListTypes.COUNTER
                        }
                        // The goal is read only while the switch is on; otherwise it is null.
                        val goal =
                            when {
                                requireBinding.goalSwitch.isChecked -> {
                                    requireBinding.goalSelectorValue.text.parseDecimal(ctx)
                                }

                                else -> {
                                    null
                                }
                            }
                        listSettings.goal = goal
                        listModel.name = requireBinding
                            .listTitle.text.toString()
                        // A list with no counters gets one default-named counter, so the clicker
                        // code below always has a last counter.
                        if (listModel.counters.isEmpty()) {
                            val starterCounter = Counter(
                                title = getString(R.string.default_counter_name, 1)
                            )
                            when {
                                // Only a clicker in dark mode gets the dark default colours; other
                                // cases keep the Counter defaults.
                                prefs.isDarkMode() && listModel.type == ListTypes.CLICKER -> {
                                    starterCounter.backgroundColor =
                                        getDefaultBackgroundColor(prefs.isDarkMode())
                                    starterCounter.color =
                                        getDefaultCounterColor(prefs.isDarkMode())
                                }
                                else -> Unit
                            }
                            listModel.counters.add(starterCounter)
                        }
                        // Tally values and steps lose any fraction through toInt, so 2.7 becomes
                        // 2.
                        if (listModel.type == ListTypes.TALLY) {
                            listModel.counters.forEach { counter ->
                                counter.countStep = counter
                                    .countStep.toInt().toBigDecimal()
                                counter.value = counter.value.toInt().toBigDecimal()
                            }
                        }

                        // Fallback clicker background: a fixed dark colour under the dark theme,
                        // otherwise the preference colour.
                        @ColorInt var defaultBackgroundColor = when {
                            getThemeStyle(ctx, prefs) == R.style.AppTheme_Dark -> {
                                ContextCompat.getColor(ctx, R.color.clickerDarkColor)
                            }
                            else -> prefs.getColor()
                        }
                        // A clicker's last counter takes the list name and the page 3 choices;
                        // unset colours fall back to defaultBackgroundColor and white.
                        if (listModel.type == ListTypes.CLICKER) {
                            listModel.counters[listModel.counters.size - 1]
                                .title = listModel.name
                            listModel.counters[listModel.counters.size - 1]
                                .backgroundColor = (listSettings
                                .backgroundColor ?: defaultBackgroundColor)
                            listModel.counters[listModel.counters.size - 1]
                                .color = (listSettings.counterColor
                                ?: Color.WHITE)
                            listModel.counters[listModel.counters.size - 1]
                                .countGoal = listSettings.goal
                        }
                        // Places the new list after the existing ones, so with 3 lists its order
                        // is 3.
                        listModel.order = storageItems.size
                        val mainActivity = activity as? MainActivity
                        // Clears the current fragment before saving the list.
                        mainActivity?.clearCurrentFragment()
                        createListViewModel.saveList(listModel)
                    }

                    else -> {
                        Toast.makeText(
                            ctx,
                            "Failed to create list. Please restart the application",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            // Every menu item, not only save, closes the dialog and reports the click as handled.
            dismiss()
            true
        }

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after its view is destroyed.
        binding = null
    }

    companion object

}
