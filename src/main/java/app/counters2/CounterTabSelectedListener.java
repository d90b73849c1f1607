package app.counters2;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * onTabSelected moves the counter row's pager to the tab's position. reselecting and unselecting do nothing.
 */
public final class CounterTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final CounterTabViewHolder counterTabHolder;

    CounterTabSelectedListener(CounterTabViewHolder counterTabViewHolder) {
        this.counterTabHolder = counterTabViewHolder;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ViewPager viewPager = this.counterTabHolder.getViewPager();
        // The position comes from getPosition(). A null tab makes checkNotNull throw, so the pager is left
        // unchanged.
        Integer position = tab == null ? null : Integer.valueOf(tab.getPosition());
        Intrinsics.checkNotNull(position);
        viewPager.setCurrentItem(position.intValue());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
