/*
 * Holds a list statistics row's title, tab strip and pager, read once from the binding and exposed
 * through getters; ListTabSelectedListener uses the pager to follow tab picks.
 */
package app.counters2;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.databinding.ItemListStatisticsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ListTabViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final TabLayout tabLayout;
    private final TextView titleView;
    private final ViewPager viewPager;

    /**
     * super reads binding.getRoot() before the parameter check runs, so a null binding fails with
     * a plain NullPointerException. Each view after it is checked by Intrinsics, which throws with
     * the view's name when the layout lacks it.
     */
    public ListTabViewHolder(ItemListStatisticsBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The root view's context, kept so that later code need not look it up again.
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.context = context;
        TextView title = binding.title;
        Intrinsics.checkNotNullExpressionValue(title, "title");
        this.titleView = title;
        TabLayout tabLayout = binding.tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "tabLayout");
        this.tabLayout = tabLayout;
        ViewPager viewPager = binding.viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        this.viewPager = viewPager;
    }

    public final Context getContext() {
        return this.context;
    }

    public final TabLayout getTabLayout() {
        return this.tabLayout;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final ViewPager getViewPager() {
        return this.viewPager;
    }
}
