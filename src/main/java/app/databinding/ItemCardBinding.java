package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;

import de.oblazo.strichliste.R;

/**
 * Holds the views of R.layout.item_card. The root is a CardView, and every field is set once, from
 * bind.
 */
public final class ItemCardBinding implements ViewBinding {
    private final CardView rootView;

    public final CardView cardView;
    public final Button confirmButton;

    public final ImageButton copyButton;

    public final LinearLayout footerLayout;

    public final ConstraintLayout contentLayout;
    public final TextView subtitleView;

    public final TextView titleView;

    public final ImageButton deleteButton;

    public final ImageButton menuButton;

    public final ImageButton editButton;

    public final Button cancelButton;
    public final ConstraintLayout detailsLayout;
    public final ConstraintLayout actionsLayout;
    public final ImageButton shareButton;

    public final ImageButton moreButton;

    public final IconicsImageView iconView;

    public final ProgressBar progressBar;
    public final View divider;

    /**
     * The parameter order differs from the field order and must match the call in bind. Many
     * parameters share a type, so a swap would still compile but bind the wrong views.
     */
    private ItemCardBinding(CardView cardView2, CardView cardView7, ConstraintLayout constraintLayout, ProgressBar progressBar,
                            TextView textView, TextView textView2, ImageButton imageButton, ImageButton imageButton2,
                            ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
                            LinearLayout linearLayout, IconicsImageView iconicsImageView, Button button, ImageButton imageButton3,
                            ImageButton imageButton4, ImageButton imageButton5, Button button2, ImageButton imageButton6, View view) {
        this.rootView = cardView2;
        this.cardView = cardView7;
        this.contentLayout = constraintLayout;
        this.progressBar = progressBar;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.editButton = imageButton;
        this.deleteButton = imageButton2;
        this.detailsLayout = constraintLayout2;
        this.actionsLayout = constraintLayout3;
        this.footerLayout = linearLayout;
        this.iconView = iconicsImageView;
        this.confirmButton = button;
        this.moreButton = imageButton3;
        this.shareButton = imageButton4;
        this.copyButton = imageButton5;
        this.cancelButton = button2;
        this.menuButton = imageButton6;
        this.divider = view;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with attach false and adds the view by hand, so the returned binding always
        // wraps the inflated view. root must be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.item_card, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemCardBinding bind(View rootView) {
        // The root is cast before any lookup, so a root of another type throws ClassCastException
        // before any id is checked.
        CardView cardView2 = (CardView) rootView;
        // id is reassigned before each lookup, so the exception at the end names the first view
        // that was missing.
        int id = R.id.contentLayout;
        // Lookups run in this fixed order, searching below rootView, and stop at the first null.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.titleView;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.subtitleView;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        id = R.id.editButton;
                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                        if (imageButton != null) {
                            id = R.id.deleteButton;
                            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                            if (imageButton2 != null) {
                                id = R.id.detailsLayout;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (constraintLayout2 != null) {
                                    id = R.id.actionsLayout;
                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (constraintLayout3 != null) {
                                        id = R.id.footerLayout;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (linearLayout != null) {
                                            id = R.id.iconView;
                                            IconicsImageView iconicsImageView = (IconicsImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (iconicsImageView != null) {
                                                id = R.id.confirmButton;
                                                Button button = (Button) ViewBindings.findChildViewById(rootView, id);
                                                if (button != null) {
                                                    id = R.id.moreButton;
                                                    ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                    if (imageButton3 != null) {
                                                        id = R.id.shareButton;
                                                        ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                        if (imageButton4 != null) {
                                                            id = R.id.copyButton;
                                                            ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                            if (imageButton5 != null) {
                                                                id = R.id.cancelButton;
                                                                Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                if (button2 != null) {
                                                                    id = R.id.menuButton;
                                                                    ImageButton imageButton6 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                    if (imageButton6 != null) {
                                                                        id = R.id.divider;
                                                                        // divider is bound as a plain View, so a view of any
                                                                        // type with this id is accepted.
                                                                        View findChildViewById = ViewBindings.findChildViewById(rootView, id);
                                                                        if (findChildViewById != null) {
                                                                            // The root CardView is passed twice, so getRoot()
                                                                            // and cardView always return the same instance.
                                                                            return new ItemCardBinding(cardView2, cardView2, constraintLayout, progressBar, textView, textView2, imageButton,
                                                                                    imageButton2, constraintLayout2, constraintLayout3, linearLayout, iconicsImageView, button, imageButton3, imageButton4, imageButton5, button2, imageButton6, findChildViewById);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
