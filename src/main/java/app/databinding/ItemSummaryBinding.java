/*
 * Binds the item_summary layout, a LinearLayout root holding title, subtitle, value and hint text
 * views, to typed fields; inflate creates the view and bind resolves the four children by id,
 * throwing a NullPointerException that names the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.oblazo.strichliste.R;

public final class ItemSummaryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView hintView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    /**
     * Parameters go title, subtitle, value, hint, which is bind's lookup order rather than the
     * order the fields are declared in.
     */
    private ItemSummaryBinding(LinearLayout linearLayout, TextView textView,
                               TextView textView2, TextView textView3,
                               TextView textView4) {
        this.rootView = linearLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.valueView = textView3;
        this.hintView = textView4;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params from a parent and is not attached
     * anywhere.
     */
    public static ItemSummaryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                             boolean attachToParent) {
        // The parent is passed only so layout params can be built. Attaching is done by hand, and
        // viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_summary, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemSummaryBinding bind(View view) {
        // id always holds the id of the last lookup, which is the one the error message names.
        int id = R.id.summaryTitleView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.summarySubtitleView;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.summaryValueView;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    id = R.id.summaryHintView;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView4 != null) {
                        // A root of any type other than LinearLayout fails here with
                        // ClassCastException.
                        return new ItemSummaryBinding((LinearLayout) view, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        // For example, if title and subtitle are found but the value view is absent, the message
        // names summaryValueView and the hint view is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
