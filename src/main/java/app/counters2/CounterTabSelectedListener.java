package app.counters2;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * b() moves the counter row's pager to the tab's position. a() and c() do nothing.
 */
public final class CounterTabSelectedListener implements TabLayout.d_2 {
    final CounterTabViewHolder counterTabHolder;

    CounterTabSelectedListener(CounterTabViewHolder counterTabViewHolder) {
        this.counterTabHolder = counterTabViewHolder;
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public void a(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public void b(TabLayout.Tab tab) {
        ViewPager viewPager = this.counterTabHolder.getViewPager();
        // The position comes from g(). A null tab makes checkNotNull throw, so the pager is left
        // unchanged.
        Integer position = tab == null ? null : Integer.valueOf(tab.g());
        Intrinsics.checkNotNull(position);
        viewPager.setCurrentItem(position.intValue());
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public void c(TabLayout.Tab tab) {
    }
}
