/*
 * Binds a clicker preview item to typed fields: a LinearLayout root holding a header with an icon
 * and a title. Both inflate overloads create the tree from R.layout.item_clicker_preview without
 * attaching, optionally add it to the parent, and pass the root to bind. bind checks the three
 * header views with nested null tests. It either returns a full binding or throws a
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;

import de.oblazo.strichliste.R;

/**
 * Holds the views of R.layout.item_clicker_preview, rooted at a LinearLayout.
 */
public final class ItemClickerPreviewBinding implements ViewBinding {
    /**
     * No nullability annotations, but bind never stores null in any field.
     */
    public final ConstraintLayout contentLayout;
    public final IconicsImageView iconView;
    private final LinearLayout rootView;
    public final TextView titleView;

    /**
     * Arguments are positional: root, header layout, icon, title; bind passes them in that order.
     */
    private ItemClickerPreviewBinding(LinearLayout rootView, ConstraintLayout contentLayout,
                              IconicsImageView iconView, TextView titleView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the view is returned unattached.
     */
    public static ItemClickerPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemClickerPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view by hand. parent must be non-null when
        // attachToParent is true.
        View view = layoutInflater.inflate(R.layout.item_clicker_preview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemClickerPreviewBinding bind(View view) {
        // The ids headerLayout, headerIconView and headerTitleView fill contentLayout, iconView
        // and titleView.
        int id = R.id.headerLayout;
        // Searches only below view, so the header must be a descendant of the root, not the root
        // itself.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            // id moves on only after the previous view was found, so it always names the view
            // whose check failed.
            id = R.id.headerIconView;
            IconicsImageView iconicsImageView = (IconicsImageView) ViewBindings.findChildViewById(view, id);
            if (iconicsImageView != null) {
                id = R.id.headerTitleView;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root is cast only after all lookups succeed, so a root of another type
                    // throws ClassCastException here.
                    return new ItemClickerPreviewBinding((LinearLayout) view, constraintLayout, iconicsImageView, textView);
                }
            }
        }
        // Names the first id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
