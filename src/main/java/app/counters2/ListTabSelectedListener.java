/*
 * Drives a list row's pager from its tab strip in one direction only; nothing here reacts to pages
 * changed by swiping.
 */
package app.counters2;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * onTabSelected moves the list row's pager to the tab's position. reselecting and unselecting do nothing.
 */
public final class ListTabSelectedListener implements TabLayout.OnTabSelectedListener {
    /**
     * Set once in the constructor; the listener only reads the holder's pager from it.
     */
    final ListTabViewHolder listTabHolder;

    ListTabSelectedListener(ListTabViewHolder listTabViewHolder) {
        this.listTabHolder = listTabViewHolder;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ViewPager viewPager = this.listTabHolder.getViewPager();
        // A null tab yields a null position, so checkNotNull throws before setCurrentItem and the
        // pager keeps its page.
        Integer position = tab == null ? null : Integer.valueOf(tab.getPosition());
        Intrinsics.checkNotNull(position);
        viewPager.setCurrentItem(position.intValue());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
