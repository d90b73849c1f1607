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

import de.oblazo.strichliste.R;

/**
 * getRoot() returns rootCard. The public rootView field is the same CardView instance, because
 * bind passes it twice.
 */
public final class ItemListStatisticsBinding implements ViewBinding {
    private final CardView rootCard;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public final CardView rootView;

    public final TextView title;

    private ItemListStatisticsBinding(CardView cardView, CardView cardView2, TabLayout tabLayout,
                            TextView textView, ViewPager viewPager) {
        this.rootCard = cardView;
        this.rootView = cardView2;
        this.tabLayout = tabLayout;
        this.title = textView;
        this.viewPager = viewPager;
    }

    @Override
    public CardView getRoot() {
        return this.rootCard;
    }

    public static ItemListStatisticsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                          boolean z) {
        // Inflates with attach false and adds the view by hand. viewGroup must be non-null when z
        // is true.
        View inflate = layoutInflater.inflate(R.layout.item_list_statistics, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemListStatisticsBinding bind(View view) {
        CardView cardView = (CardView) view;
        int i = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
        if (tabLayout != null) {
            i = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.view_pager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
                if (viewPager != null) {
                    // The root card is passed twice, once for rootCard and once for rootView.
                    return new ItemListStatisticsBinding(cardView, cardView, tabLayout, textView, viewPager);
                }
            }
        }
        // Names the first id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
