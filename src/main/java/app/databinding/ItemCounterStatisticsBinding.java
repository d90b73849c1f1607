/*
 * Binds the counter statistics card layout to typed fields. inflate builds the view tree and hands
 * it to bind, which casts the root and looks up four children by id in a fixed order: icon, tab
 * layout, title, view pager. The binding is built only when all four are found. The first lookup
 * that returns null ends the chain and becomes a NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mikepenz.iconics.view.IconicsImageView;

import de.oblazo.strichliste.R;

/**
 * Holds the views of R.layout.item_counter_statistics. The root CardView is exposed both as rootView and as
 * cardView.
 */
public final class ItemCounterStatisticsBinding implements ViewBinding {
    /**
     * Same instance as rootView, because bind passes the root for both, so callers may use either.
     */
    public final CardView cardView;
    public final TabLayout counterTabLayout;

    private final CardView rootView;
    public final ViewPager counterViewPager;

    public final IconicsImageView counterIcon;

    public final TextView counterTitle;

    @Override
    public CardView getRoot() {
        // Returns the CardView given to bind, whether or not inflate attached it to a parent.
        return this.rootView;
    }

    public static ItemCounterStatisticsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                              boolean attachToParent) {
        // Inflates with attach false and adds the view by hand. viewGroup must be non-null when attachToParent
        // is true.
        View inflate = layoutInflater.inflate(R.layout.item_counter_statistics, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Private, so instances come only from bind, after every child lookup has returned non-null.
     */
    private ItemCounterStatisticsBinding(CardView cardView2, CardView cardView3, IconicsImageView iconicsImageView,
                                TabLayout tabLayout, TextView textView, ViewPager viewPager) {
        this.rootView = cardView2;
        this.cardView = cardView3;
        this.counterIcon = iconicsImageView;
        this.counterTabLayout = tabLayout;
        this.counterTitle = textView;
        this.counterViewPager = viewPager;
    }

    public static ItemCounterStatisticsBinding bind(View view) {
        // The root is cast before any lookup, so a root of another type throws ClassCastException
        // before any id is checked.
        CardView cardView2 = (CardView) view;
        // id always holds the id of the lookup just made. If counter_title returns null after
        // counter_icon and counter_tab_layout were found, id is still counter_title and the
        // message ends in id/counter_title.
        int id = R.id.counter_icon;
        IconicsImageView iconicsImageView = (IconicsImageView) ViewBindings.findChildViewById(view, id);
        if (iconicsImageView != null) {
            id = R.id.counter_tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
            if (tabLayout != null) {
                id = R.id.counter_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.counter_view_pager;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                    if (viewPager != null) {
                        // The same root CardView fills both rootView and cardView.
                        return new ItemCounterStatisticsBinding(cardView2, cardView2, iconicsImageView, tabLayout, textView,
                                viewPager);
                    }
                }
            }
        }
        // Names the first id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
