/*
 * Binds the share-list dialog layout to typed fields for an image button, a label and a progress
 * bar. inflate creates the tree unattached, optionally adds it to the parent, and passes it to
 * bind. bind checks the three views with nested null tests instead of a labelled block. The class
 * carries no nullability annotations, but bind never returns a binding with a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.oblazo.strichliste.R;

/**
 * Holds the views of R.layout.dialog_share_list, rooted at a ConstraintLayout.
 */
public final class DialogShareListBinding implements ViewBinding {
    public final ImageButton actionButton;
    public final TextView labelView;
    public final ProgressBar progressBar;

    /**
     * Set once from the root passed to bind; getRoot returns it unchanged.
     */
    private final ConstraintLayout rootView;

    /**
     * Parameter order is root, button, label, progress bar, and bind passes them in that order.
     */
    private DialogShareListBinding(ConstraintLayout constraintLayout, ImageButton imageButton,
                                TextView textView, ProgressBar progressBar) {
        this.rootView = constraintLayout;
        this.actionButton = imageButton;
        this.labelView = textView;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogShareListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                              boolean attachToParent) {
        // Inflates with attach false and adds the view by hand. viewGroup must be non-null when attachToParent
        // is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_share_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogShareListBinding bind(View view) {
        // id is reassigned before each lookup, so when a test fails it already holds that view's
        // id for the message below.
        int id = R.id.actionButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.labelView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // progressBar is looked up under the loadingProgress id.
                id = R.id.loadingProgress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    // The root is cast only after all three lookups succeed.
                    return new DialogShareListBinding((ConstraintLayout) view, imageButton, textView, progressBar);
                }
            }
        }
        // Names the first id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
