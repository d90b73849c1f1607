/*
 * Binds the round counter card layout to nineteen typed fields. inflate builds the card and passes
 * it to bind, which casts the root to CardView and then looks up seventeen children by id in a
 * fixed order. Each lookup runs only if the one before it returned non-null. When all are found,
 * bind calls the private constructor with the root twice, followed by the children, and the
 * constructor stores each argument in its field. Any null lookup ends the chain in a
 * NullPointerException naming that view's id.
 */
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
 * Holds the views of R.layout.item_round_counter. The root is a CardView, and every field is set once, from
 * bind.
 */
public final class ItemRoundCounterBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot(), the accessor the ViewBinding interface
     * requires.
     */
    private final CardView rootView;

    public final CardView cardView;
    public final Button minus;

    public final ImageButton numberTrivia;

    /**
     * The only LinearLayout child in the binding, and bind requires footerLayout to be one.
     */
    public final LinearLayout footerLayout;

    /**
     * Looked up first in bind, so if it is among several missing views, the message names this
     * one.
     */
    public final ConstraintLayout counterBackground;
    public final TextView counterValue;

    public final TextView counterTitle;

    public final ImageButton deleteCounter;

    public final ImageButton resetSingleCounter;

    public final ImageButton editCounter;

    public final Button plus;
    public final ConstraintLayout editCounterArea;
    public final ConstraintLayout actionsLayout;
    /**
     * Declared before moveCounterDown but bound after it. Field order has no effect here; only the
     * constructor argument positions matter.
     */
    public final ImageButton moveCounterUp;

    public final ImageButton moveCounterDown;

    public final IconicsImageView imageIconRoundCounter;

    public final ProgressBar counterProgress;
    /**
     * Typed as View rather than a subclass, so callers have only View methods on it without a
     * cast.
     */
    public final View divider;

    /**
     * The parameter order differs from the field order and must match the call in bind. Many
     * parameters share a type, so a swap would still compile but bind the wrong views.
     */
    private ItemRoundCounterBinding(CardView cardView2, CardView cardView7, ConstraintLayout constraintLayout, ProgressBar progressBar,
                            TextView textView, TextView textView2, ImageButton imageButton, ImageButton imageButton2,
                            ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
                            LinearLayout linearLayout, IconicsImageView iconicsImageView, Button button, ImageButton imageButton3,
                            ImageButton imageButton4, ImageButton imageButton5, Button button2, ImageButton imageButton6, View view) {
        // Each assignment takes the argument in the same position as bind's call. For example, the
        // thirteenth argument, button, becomes minus, and the seventeenth, button2, becomes plus.
        this.rootView = cardView2;
        this.cardView = cardView7;
        this.counterBackground = constraintLayout;
        this.counterProgress = progressBar;
        // counterTitle and counterValue are both TextViews. The fifth argument goes to
        // counterTitle and the sixth to counterValue, matching bind's lookup of counter_title
        // before counter_value.
        this.counterTitle = textView;
        this.counterValue = textView2;
        this.editCounter = imageButton;
        this.deleteCounter = imageButton2;
        this.editCounterArea = constraintLayout2;
        this.actionsLayout = constraintLayout3;
        this.footerLayout = linearLayout;
        this.imageIconRoundCounter = iconicsImageView;
        this.minus = button;
        // moveCounterDown takes the fourteenth argument and moveCounterUp the fifteenth, the same
        // order in which bind looks up move_counter_down before move_counter_up.
        this.moveCounterDown = imageButton3;
        this.moveCounterUp = imageButton4;
        this.numberTrivia = imageButton5;
        this.plus = button2;
        this.resetSingleCounter = imageButton6;
        this.divider = view;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Each call inflates a fresh tree from R.layout.item_round_counter and returns a binding over
     * it.
     */
    public static ItemRoundCounterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with attach false and adds the view by hand, so the returned binding always
        // wraps the inflated view. root must be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.item_round_counter, root, false);
        // root is passed to inflate above even though the view is not attached there, so the view
        // gets layout params built for root's type. Adding it here then uses those params.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * bind inflates nothing. It works on an existing tree, such as the one inflate has just
     * created.
     */
    public static ItemRoundCounterBinding bind(View rootView) {
        // The root is cast before any lookup, so a root of another type throws ClassCastException
        // before any id is checked.
        CardView cardView2 = (CardView) rootView;
        // id is reassigned before each lookup, so the exception at the end names the first view
        // that was missing.
        int id = R.id.counter_background;
        // Lookups run in this fixed order, searching below rootView, and stop at the first null.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        // Each nested if guards the next lookup. A null at any depth drops straight to the throw
        // at the end, with id still set to that view's id.
        if (constraintLayout != null) {
            id = R.id.counter_progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.counter_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.counter_value;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        id = R.id.edit_counter;
                        // edit_counter and delete_counter are both ImageButtons, so a layout with
                        // these ids swapped would still bind without error, only to the wrong
                        // buttons.
                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                        if (imageButton != null) {
                            id = R.id.delete_counter;
                            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                            if (imageButton2 != null) {
                                id = R.id.edit_counter_area;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (constraintLayout2 != null) {
                                    // If edit_counter_area exists but actionsLayout does not, the
                                    // seven earlier lookups succeed and the message ends in
                                    // id/actionsLayout.
                                    id = R.id.actionsLayout;
                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (constraintLayout3 != null) {
                                        id = R.id.footerLayout;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (linearLayout != null) {
                                            // A view with this id of a type other than
                                            // IconicsImageView throws ClassCastException rather
                                            // than the missing-view exception.
                                            id = R.id.image_icon_round_counter;
                                            IconicsImageView iconicsImageView = (IconicsImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (iconicsImageView != null) {
                                                id = R.id.minus;
                                                // minus and plus are looked up as Button, while the
                                                // other controls in the chain are ImageButton. A
                                                // view of a mismatched type under either id throws
                                                // ClassCastException.
                                                Button button = (Button) ViewBindings.findChildViewById(rootView, id);
                                                if (button != null) {
                                                    id = R.id.move_counter_down;
                                                    ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                    if (imageButton3 != null) {
                                                        id = R.id.move_counter_up;
                                                        ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                        if (imageButton4 != null) {
                                                            id = R.id.number_trivia;
                                                            ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                            if (imageButton5 != null) {
                                                                id = R.id.plus;
                                                                Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                // plus is the fifteenth lookup. After it, only
                                                                // reset_single_counter and divider remain before the
                                                                // binding is built.
                                                                if (button2 != null) {
                                                                    id = R.id.reset_single_counter;
                                                                    ImageButton imageButton6 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                    if (imageButton6 != null) {
                                                                        id = R.id.divider;
                                                                        // divider is bound as a plain View, so a view of any
                                                                        // type with this id is accepted.
                                                                        View findChildViewById = ViewBindings.findChildViewById(rootView, id);
                                                                        // divider is the last of the seventeen lookups, so
                                                                        // passing this check means every earlier view was
                                                                        // found.
                                                                        if (findChildViewById != null) {
                                                                            // The root CardView is passed twice, so getRoot()
                                                                            // and cardView always return the same instance.
                                                                            return new ItemRoundCounterBinding(cardView2, cardView2, constraintLayout, progressBar, textView, textView2, imageButton,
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
