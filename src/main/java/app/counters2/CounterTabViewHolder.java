/*
 * Keeps the views of one counter statistics row (the icon, title, tab strip and pager), taken once
 * from the view binding so that code such as CounterTabSelectedListener reaches them through plain
 * getters. All five fields are final and are set only in the constructor.
 */
package app.counters2;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mikepenz.iconics.view.IconicsImageView;

import app.databinding.ItemCounterStatisticsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CounterTabViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final IconicsImageView counterIcon;
    private final TabLayout counterTabLayout;
    private final TextView counterTitle;
    private final ViewPager counterViewPager;

    /**
     * binding.getRoot() runs in the super call before the parameter check, so a null binding fails
     * there with a plain NullPointerException. Each later view is checked with Intrinsics, which
     * throws naming the field, so a layout missing one of these views fails when the holder is
     * built, not on first use.
     */
    public CounterTabViewHolder(ItemCounterStatisticsBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        // This is the context the row's root view was inflated with.
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.context = context;
        IconicsImageView counterIcon = binding.counterIcon;
        Intrinsics.checkNotNullExpressionValue(counterIcon, "counterIcon");
        this.counterIcon = counterIcon;
        TextView counterTitle = binding.counterTitle;
        Intrinsics.checkNotNullExpressionValue(counterTitle, "counterTitle");
        this.counterTitle = counterTitle;
        TabLayout counterTabLayout = binding.counterTabLayout;
        Intrinsics.checkNotNullExpressionValue(counterTabLayout, "counterTabLayout");
        this.counterTabLayout = counterTabLayout;
        ViewPager counterViewPager = binding.counterViewPager;
        Intrinsics.checkNotNullExpressionValue(counterViewPager, "counterViewPager");
        this.counterViewPager = counterViewPager;
    }

    public final Context getContext() {
        return this.context;
    }

    public final IconicsImageView getIconView() {
        return this.counterIcon;
    }

    public final TabLayout getTabLayout() {
        return this.counterTabLayout;
    }

    public final TextView getTitleView() {
        return this.counterTitle;
    }

    public final ViewPager getViewPager() {
        return this.counterViewPager;
    }
}
