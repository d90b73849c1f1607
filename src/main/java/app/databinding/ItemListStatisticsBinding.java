/*
 * Binds the list statistics card. inflate builds the card and passes it to bind, which casts the
 * root to CardView and then requires tab_layout, title and view_pager, in that order. All three
 * must be found before a binding is built. The first null lookup stops the chain and is reported
 * by its id in a NullPointerException.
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

    /**
     * Private and reached only from bind, after all three child lookups have returned non-null.
     */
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
        // Returns rootCard, the view that was passed to bind.
        return this.rootCard;
    }

    public static ItemListStatisticsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                          boolean attachToParent) {
        // Inflates with attach false and adds the view by hand. viewGroup must be non-null when attachToParent
        // is true.
        View inflate = layoutInflater.inflate(R.layout.item_list_statistics, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemListStatisticsBinding bind(View view) {
        // The cast comes before any lookup, so a root that is not a CardView throws
        // ClassCastException before any id is checked.
        CardView cardView = (CardView) view;
        // id is reassigned before each lookup. If title returns null, tab_layout was already
        // found, id stays title, and the message ends in id/title.
        int id = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
        if (tabLayout != null) {
            id = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.view_pager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                if (viewPager != null) {
                    // The root card is passed twice, once for rootCard and once for rootView.
                    return new ItemListStatisticsBinding(cardView, cardView, tabLayout, textView, viewPager);
                }
            }
        }
        // Names the first id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
