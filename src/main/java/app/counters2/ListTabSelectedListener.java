package app.counters2;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * b() moves the list row's pager to the tab's position. a() and c() do nothing.
 */
public final class ListTabSelectedListener implements TabLayout.d_2 {
    final ListTabViewHolder listTabHolder;

    ListTabSelectedListener(ListTabViewHolder listTabViewHolder) {
        this.listTabHolder = listTabViewHolder;
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public void a(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public void b(TabLayout.Tab tab) {
        ViewPager viewPager = this.listTabHolder.getViewPager();
        // A null tab fails checkNotNull and throws before the pager is touched.
        Integer position = tab == null ? null : Integer.valueOf(tab.g());
        Intrinsics.checkNotNull(position);
        viewPager.setCurrentItem(position.intValue());
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public void c(TabLayout.Tab tab) {
    }
}
