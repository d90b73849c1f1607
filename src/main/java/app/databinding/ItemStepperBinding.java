package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;

import de.oblazo.strichliste.R;
import de.oblazo.strichliste.ui.views.MinusView;
import de.oblazo.strichliste.ui.views.PlusView;

/**
 * Holds the views of R.layout.item_stepper. getRoot() and cardView refer to the same CardView.
 */
public final class ItemStepperBinding implements ViewBinding {
    public final CardView cardView;

    public final ImageButton decrementButton;

    public final MinusView minusView;
    public final Barrier barrier;

    public final ImageButton incrementButton;
    public final View divider;

    public final RelativeLayout counterLayout;
    public final ProgressBar progressBar;
    public final TextView labelView;
    public final ConstraintLayout contentLayout;

    public final ImageButton downButton;
    public final IconicsImageView iconView;

    public final ImageButton leftButton;

    public final ImageButton rightButton;

    public final PlusView plusView;

    public final TextView valueView;

    public final ImageButton upButton;
    private final CardView rootCard;


    /**
     * The parameter order must match the call in bind. Many parameters are ImageButtons, so a swap
     * would still compile but bind the wrong buttons.
     */
    private ItemStepperBinding(CardView cardView, MinusView minusView, PlusView plusView,
                               RelativeLayout relativeLayout, CardView cardView2, TextView textView,
                               ProgressBar progressBar, TextView textView2, ImageButton imageButton,
                               ImageButton imageButton2, ConstraintLayout constraintLayout, IconicsImageView iconicsImageView,
                               ImageButton imageButton3, ImageButton imageButton4, ImageButton imageButton5,
                               ImageButton imageButton6, View view, Barrier barrier) {
        this.rootCard = cardView;
        this.minusView = minusView;
        this.plusView = plusView;
        this.counterLayout = relativeLayout;
        this.cardView = cardView2;
        this.valueView = textView;
        this.progressBar = progressBar;
        this.labelView = textView2;
        this.decrementButton = imageButton;
        this.incrementButton = imageButton2;
        this.contentLayout = constraintLayout;
        this.iconView = iconicsImageView;
        this.leftButton = imageButton3;
        this.rightButton = imageButton4;
        this.upButton = imageButton5;
        this.downButton = imageButton6;
        this.divider = view;
        this.barrier = barrier;
    }

    @Override
    public CardView getRoot() {
        return this.rootCard;
    }

    public static ItemStepperBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                             boolean z) {
        // Inflates with attach false and adds the view by hand. viewGroup must be non-null when z
        // is true.
        View inflate = layoutInflater.inflate(R.layout.item_stepper, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemStepperBinding bind(View view) {
        // i is reassigned before each lookup, so the exception names the first missing view.
        int i = R.id.minusView;
        MinusView minusView = (MinusView) ViewBindings.findChildViewById(view, i);
        if (minusView != null) {
            i = R.id.plusView;
            PlusView plusView = (PlusView) ViewBindings.findChildViewById(view, i);
            if (plusView != null) {
                i = R.id.counterLayout;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                if (relativeLayout != null) {
                    // The cast comes after three lookups, so a missing minusView, plusView or
                    // counterLayout is reported before a wrong root type is.
                    CardView cardView = (CardView) view;
                    i = R.id.valueView;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                        if (progressBar != null) {
                            // Field names differ from ids here: titleView fills labelView,
                            // editButton fills decrementButton, deleteButton fills
                            // incrementButton, and detailsLayout fills contentLayout.
                            i = R.id.titleView;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.editButton;
                                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
                                if (imageButton != null) {
                                    i = R.id.deleteButton;
                                    ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, i);
                                    if (imageButton2 != null) {
                                        i = R.id.detailsLayout;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                        if (constraintLayout != null) {
                                            i = R.id.stepperIconView;
                                            IconicsImageView iconicsImageView = (IconicsImageView) ViewBindings.findChildViewById(view, i);
                                            if (iconicsImageView != null) {
                                                // moreButton, shareButton, copyButton and menuButton
                                                // fill leftButton, rightButton, upButton and
                                                // downButton, in that order.
                                                i = R.id.moreButton;
                                                ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, i);
                                                if (imageButton3 != null) {
                                                    i = R.id.shareButton;
                                                    ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(view, i);
                                                    if (imageButton4 != null) {
                                                        i = R.id.copyButton;
                                                        ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(view, i);
                                                        if (imageButton5 != null) {
                                                            i = R.id.menuButton;
                                                            ImageButton imageButton6 = (ImageButton) ViewBindings.findChildViewById(view, i);
                                                            if (imageButton6 != null) {
                                                                i = R.id.divider;
                                                                // divider is bound as a plain View, so a view of any
                                                                // type with this id is accepted.
                                                                View findChildViewById = ViewBindings.findChildViewById(view, i);
                                                                if (findChildViewById != null) {
                                                                    i = R.id.barrier;
                                                                    Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
                                                                    if (barrier != null) {
                                                                        // cardView is passed twice, once for rootCard and
                                                                        // once for the public cardView field.
                                                                        return new ItemStepperBinding(cardView, minusView, plusView,
                                                                                relativeLayout, cardView, textView, progressBar, textView2, imageButton, imageButton2, constraintLayout, iconicsImageView,
                                                                                imageButton3, imageButton4, imageButton5, imageButton6, findChildViewById, barrier);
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
        // Names the first id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
