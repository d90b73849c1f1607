/*
 * Feeds a statistics screen for one list: a summary row for the whole list, followed by one row
 * per counter, each with a tab strip and a ViewPager. onCreateViewHolder picks the row layout by
 * view type. onBindViewHolder builds the tabs when needed, gives the pager a new page adapter
 * sized to the tab count, and links tabs and pager in both directions. The summary row's tabs
 * depend on whether any counter is negative, and a counter row's tabs depend on whether the list
 * is shared. The view model, both preference objects and the page index pass unchanged to the page
 * adapters.
 */
package app.counters2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.utils.IconicsConvertersKt;

import app.databinding.ItemCounterStatisticsBinding;
import app.databinding.ItemListStatisticsBinding;

import de.oblazo.strichliste.R;
import de.oblazo.strichliste.models.Counter;
import de.oblazo.strichliste.models.CounterKt;
import de.oblazo.strichliste.models.ListModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import pager.CounterPagerAdapter;

import app.preferences.ListPreferences;
import app.preferences.Preferences;

import app.statistics.StatisticsPagerAdapter;

import app.viewmodel.StatisticsViewModel;

/**
 * Position 0 is the list summary row. Each later position p shows the counter at index p - 1.
 */
public final class StatisticsAdapter extends RecyclerView.Adapter {
    /**
     * Read again on every bind, so the rows reflect the counters it holds at bind time.
     */
    private final ListModel counterList;
    private final ListPreferences listPrefs;
    /**
     * Passed unchanged to each CounterPagerAdapter. Nothing else in this class reads it.
     */
    private final int pageIndex;
    private final Preferences sharedPrefs;
    private final StatisticsViewModel statisticsViewModel;
    private final FragmentManager supportFragmentManager;

    /**
     * Every object argument is checked for null here, so a missing one throws at construction
     * rather than during a bind.
     */
    public StatisticsAdapter(ListModel list, Preferences sharedPrefs, ListPreferences listPrefs, StatisticsViewModel statisticsViewModel, FragmentManager supportFragmentManager, int pageIndex) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        Intrinsics.checkNotNullParameter(listPrefs, "listPrefs");
        Intrinsics.checkNotNullParameter(statisticsViewModel, "statisticsViewModel");
        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
        this.counterList = list;
        this.sharedPrefs = sharedPrefs;
        this.listPrefs = listPrefs;
        this.statisticsViewModel = statisticsViewModel;
        this.supportFragmentManager = supportFragmentManager;
        this.pageIndex = pageIndex;
    }

    // Tints the counter's icon with the counter's colour.
    private static final IconicsDrawable applyCounterColor(Counter counter, StatisticsAdapter adapter, IconicsDrawable $this$apply) {
        Intrinsics.checkNotNullParameter($this$apply, "$this$apply");
        // The color is resolved from the counter and sharedPrefs through the same
        // getColorOrDefault that the counter cards use.
        return IconicsConvertersKt.colorInt($this$apply, CounterKt.getColorOrDefault(counter, adapter.sharedPrefs));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The +1 is the list row, so an empty counter list still shows one item.
        return this.counterList.getCounters().size() + 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Type 0 is used only at position 0, and type 1 everywhere else. onCreateViewHolder and
        // onBindViewHolder rely on exactly these two values.
        return position == 0 ? 0 : 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean hasNegativeValue;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A view type of 0 binds the list row and 1 binds a counter row. Any other value
        // binds nothing.
        int viewType = holder.getItemViewType();
        if (viewType != 0) {
            if (viewType != 1) {
                return;
            }
            CounterTabViewHolder counterTabViewHolder = (CounterTabViewHolder) holder;
            // Subtracting 1 skips the list row at position 0.
            Counter counter = this.counterList.getCounters().get(position - 1);
            // Title and icon are set on every bind, because a recycled counter row may have shown
            // another counter.
            counterTabViewHolder.getTitleView().setText(counter.getTitle());
            // The builder tints the icon through applyCounterColor.
            counterTabViewHolder.getIconView().setIcon(applyCounterColor(counter, this, new IconicsDrawable(counterTabViewHolder.getContext(), counter.getIcon())));
            // Tabs are added only to a holder that has none, so a rebound holder keeps its tabs
            // without gaining duplicates.
            if (counterTabViewHolder.getTabLayout().getTabCount() == 0) {
                // The first tab exists only when the list has no shared list id. Shared lists get
                // one tab and the others get two.
                if (TextUtils.isEmpty(this.counterList.getSharedListId())) {
                    // Tab text comes from string resources through the holder's context, and tab
                    // icons from drawable resources.
                    counterTabViewHolder.getTabLayout().addTab(counterTabViewHolder.getTabLayout().newTab().setText(counterTabViewHolder.getContext().getString(R.string.counter_tab_chart)).setIcon(R.drawable.ic_line_chart));
                }
                counterTabViewHolder.getTabLayout().addTab(counterTabViewHolder.getTabLayout().newTab().setText(counterTabViewHolder.getContext().getString(R.string.counter_tab_details)).setIcon(R.drawable.ic_stats));
            }
            // Applied on every bind, including when the tabs were kept from an earlier bind.
            counterTabViewHolder.getTabLayout().setTabGravity(TabLayout.GRAVITY_FILL);
            // The pager's page count is the tab count. The last argument is true exactly when a
            // shared list id is set.
            CounterPagerAdapter counterPagerAdapter = new CounterPagerAdapter(this.statisticsViewModel, counter, counterTabViewHolder.getTabLayout().getTabCount(), counterTabViewHolder.getContext(), this.pageIndex, this.sharedPrefs, !TextUtils.isEmpty(this.counterList.getSharedListId()));
            // Each bind replaces the page adapter, so the pages always belong to this row's
            // counter and match the current tab count.
            counterTabViewHolder.getViewPager().setAdapter(counterPagerAdapter);
            // The TabLayoutOnPageChangeListener tracks pager pages on the tabs, and
            // CounterTabSelectedListener moves the pager from the tabs. Those of an earlier bind of
            // this holder are cleared first, so each fires once.
            counterTabViewHolder.getViewPager().clearOnPageChangeListeners();
            counterTabViewHolder.getTabLayout().clearOnTabSelectedListeners();
            counterTabViewHolder.getViewPager().addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(counterTabViewHolder.getTabLayout()));
            counterTabViewHolder.getTabLayout().addOnTabSelectedListener(new CounterTabSelectedListener(counterTabViewHolder));
            return;
        }
        // The list row shows the list's name and derives its tab set from all counter values.
        ListTabViewHolder listTabViewHolder = (ListTabViewHolder) holder;
        listTabViewHolder.getTitleView().setText(this.counterList.getName());
        Iterable counters = this.counterList.getCounters();
        // Holds one value per counter, in list order, for the negative check.
        ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(counters, 10));
        Iterator counterIterator = counters.iterator();
        while (counterIterator.hasNext()) {
            // Collects the BigDecimal value of each counter. Only the negative scan below reads
            // this list.
            values.add(((Counter) counterIterator.next()).getValue());
        }
        // Whether any counter in the list holds a negative value
        hasNegativeValue = false;
        // An empty list leaves the flag false. The scan stops at the first value below zero.
        if (!values.isEmpty()) {
            Iterator valueIterator = values.iterator();
            while (valueIterator.hasNext()) {
                // compareTo ignores scale, so -0.00 counts as zero, not negative.
                if (((BigDecimal) valueIterator.next()).compareTo(BigDecimal.ZERO) < 0) {
                    hasNegativeValue = true;
                    break;
                }
            }
        }
        // Tabs are built once per holder, and again when a value turned negative or back since.
        if (listTabViewHolder.getTabLayout().getTabCount() != (hasNegativeValue ? 2 : 3)) {
            // For values 3, -1 and 5, the flag is true and the strip gets only the bar and summary
            // tabs. If the -1 later becomes 0, the current count of 2 differs from 3, so the tabs
            // are rebuilt with the pie tab first.
            listTabViewHolder.getTabLayout().removeAllTabs();
            // The first tab is added only when no value is negative, so the tab count is 2 or 3.
            if (!hasNegativeValue) {
                listTabViewHolder.getTabLayout().addTab(listTabViewHolder.getTabLayout().newTab().setText(listTabViewHolder.getContext().getString(R.string.statistics_tab_pie)).setIcon(R.drawable.ic_pie_chart));
            }
            listTabViewHolder.getTabLayout().addTab(listTabViewHolder.getTabLayout().newTab().setText(listTabViewHolder.getContext().getString(R.string.statistics_tab_bar)).setIcon(R.drawable.ic_bar_chart));
            listTabViewHolder.getTabLayout().addTab(listTabViewHolder.getTabLayout().newTab().setText(listTabViewHolder.getContext().getString(R.string.statistics_tab_summary)).setIcon(R.drawable.ic_stats));
        }
        listTabViewHolder.getTabLayout().setTabGravity(TabLayout.GRAVITY_FILL);
        // The pager gets both the tab count and hasNegativeValue, which records whether the first
        // tab was left out.
        listTabViewHolder.getViewPager().setAdapter(new StatisticsPagerAdapter(listTabViewHolder.getTabLayout().getTabCount(), hasNegativeValue, this.statisticsViewModel, this.listPrefs, this.sharedPrefs, listTabViewHolder.getContext()));
        // Listeners from an earlier bind are cleared before new ones are added, as for counter
        // rows, so tab and page changes are not handled twice.
        listTabViewHolder.getViewPager().clearOnPageChangeListeners();
        listTabViewHolder.getTabLayout().clearOnTabSelectedListeners();
        listTabViewHolder.getViewPager().addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(listTabViewHolder.getTabLayout()));
        listTabViewHolder.getTabLayout().addOnTabSelectedListener(new ListTabSelectedListener(listTabViewHolder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0 inflates the list row and every other type inflates a counter row, matching
        // getItemViewType. The view is not attached to parent here.
        if (viewType == 0) {
            ItemListStatisticsBinding listRowBinding = ItemListStatisticsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(listRowBinding, "inflate(...)");
            // onBindViewHolder casts to this holder type for view type 0.
            return new ListTabViewHolder(listRowBinding);
        }
        ItemCounterStatisticsBinding counterRowBinding = ItemCounterStatisticsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(counterRowBinding, "inflate(...)");
        return new CounterTabViewHolder(counterRowBinding);
    }
}
