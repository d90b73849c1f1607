/*
 * Binds the tally counter card layout to typed fields, including the MinusView and PlusView
 * controls and a ConstraintLayout Barrier. inflate builds the card and hands it to bind, which
 * looks up sixteen children by id in a fixed order and casts the root to CardView partway through.
 * Each lookup runs only if the previous one succeeded. When all are present, bind calls the
 * private constructor, which stores each argument in a field by position. The first missing view
 * ends bind with a NullPointerException naming its id.
 */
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
 * Holds the views of R.layout.item_tally. getRoot() and cardView refer to the same CardView.
 */
public final class ItemTallyBinding implements ViewBinding {
    public final CardView cardView;

    public final ImageButton editCounter;

    /**
     * Typed as MinusView, and btnPlus as PlusView, so callers get those classes' own methods
     * without a cast.
     */
    public final MinusView btnMinus;
    /**
     * A ConstraintLayout helper that bind requires like the other views and looks up last.
     */
    public final Barrier barrier;

    public final ImageButton deleteCounter;
    /**
     * Typed as plain View, matching the untyped lookup in bind.
     */
    public final View divider;

    /**
     * A RelativeLayout bound under the id canvas, required as the third lookup, before the root
     * cast.
     */
    public final RelativeLayout canvas;
    public final ProgressBar counterProgress;
    public final TextView counterTitle;
    public final ConstraintLayout editCounterArea;

    public final ImageButton resetSingleCounter;
    public final IconicsImageView imageIconTally;

    public final ImageButton moveCounterDown;

    public final ImageButton moveCounterUp;

    public final PlusView btnPlus;

    public final TextView countSummary;

    public final ImageButton numberTrivia;
    /**
     * Declared last but assigned first in the constructor, from the first argument.
     */
    private final CardView rootCard;


    /**
     * The parameter order must match the call in bind. Many parameters are ImageButtons, so a swap
     * would still compile but bind the wrong buttons.
     */
    private ItemTallyBinding(CardView cardView, MinusView minusView, PlusView plusView,
                               RelativeLayout relativeLayout, CardView cardView2, TextView textView,
                               ProgressBar progressBar, TextView textView2, ImageButton imageButton,
                               ImageButton imageButton2, ConstraintLayout constraintLayout, IconicsImageView iconicsImageView,
                               ImageButton imageButton3, ImageButton imageButton4, ImageButton imageButton5,
                               ImageButton imageButton6, View view, Barrier barrier) {
        // Assignments follow argument position. The first and fifth arguments are both the root
        // card, so rootCard and cardView get the same instance. The sixth and eighth arguments,
        // both TextViews, go to countSummary and counterTitle.
        this.rootCard = cardView;
        this.btnMinus = minusView;
        this.btnPlus = plusView;
        this.canvas = relativeLayout;
        this.cardView = cardView2;
        this.countSummary = textView;
        this.counterProgress = progressBar;
        this.counterTitle = textView2;
        this.editCounter = imageButton;
        this.deleteCounter = imageButton2;
        this.editCounterArea = constraintLayout;
        this.imageIconTally = iconicsImageView;
        // The four ImageButtons at positions 13 to 16 go to moveCounterDown, moveCounterUp,
        // numberTrivia and resetSingleCounter, in the order bind looks them up.
        this.moveCounterDown = imageButton3;
        this.moveCounterUp = imageButton4;
        this.numberTrivia = imageButton5;
        this.resetSingleCounter = imageButton6;
        this.divider = view;
        this.barrier = barrier;
    }

    @Override
    public CardView getRoot() {
        return this.rootCard;
    }

    /**
     * Each call inflates a new tree from R.layout.item_tally, and the returned binding wraps that
     * tree whether or not it was attached.
     */
    public static ItemTallyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                             boolean attachToParent) {
        // Inflates with attach false and adds the view by hand. viewGroup must be non-null when attachToParent
        // is true.
        View inflate = layoutInflater.inflate(R.layout.item_tally, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind searches only below the inflated root, so adding it to viewGroup first does not
        // change which views it finds.
        return bind(inflate);
    }

    public static ItemTallyBinding bind(View view) {
        // id is reassigned before each lookup, so the exception names the first missing view.
        int id = R.id.btn_minus;
        // btn_minus is looked up first and cast to MinusView. A view of another type under that id
        // throws ClassCastException.
        MinusView minusView = (MinusView) ViewBindings.findChildViewById(view, id);
        if (minusView != null) {
            id = R.id.btn_plus;
            PlusView plusView = (PlusView) ViewBindings.findChildViewById(view, id);
            if (plusView != null) {
                id = R.id.canvas;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (relativeLayout != null) {
                    // The cast comes after three lookups, so a missing btnMinus, btnPlus or
                    // canvas is reported before a wrong root type is.
                    CardView cardView = (CardView) view;
                    id = R.id.count_summary;
                    // count_summary and counter_title are both TextViews, so a layout with the two
                    // ids swapped would bind without error, with the texts exchanged.
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.counter_progress;
                        // These ids also appear in ItemRoundCounterBinding. Lookups search only
                        // below view, so the two layouts do not clash.
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = R.id.counter_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.edit_counter;
                                // edit_counter, delete_counter and the four later ImageButtons
                                // share a type, so only the id tells them apart.
                                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                if (imageButton != null) {
                                    id = R.id.delete_counter;
                                    ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, id);
                                    if (imageButton2 != null) {
                                        id = R.id.edit_counter_area;
                                        // The only ConstraintLayout child, looked up ninth in the
                                        // chain.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (constraintLayout != null) {
                                            // If image_icon_tally is missing, nine lookups have
                                            // already succeeded and the message ends in
                                            // id/image_icon_tally.
                                            id = R.id.image_icon_tally;
                                            IconicsImageView iconicsImageView = (IconicsImageView) ViewBindings.findChildViewById(view, id);
                                            if (iconicsImageView != null) {
                                                id = R.id.move_counter_down;
                                                ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                if (imageButton3 != null) {
                                                    id = R.id.move_counter_up;
                                                    ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                    if (imageButton4 != null) {
                                                        id = R.id.number_trivia;
                                                        ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                        if (imageButton5 != null) {
                                                            id = R.id.reset_single_counter;
                                                            // reset_single_counter is the fourteenth lookup;
                                                            // only divider and barrier come after it.
                                                            ImageButton imageButton6 = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                            if (imageButton6 != null) {
                                                                id = R.id.divider;
                                                                // divider is bound as a plain View, so a view of any
                                                                // type with this id is accepted.
                                                                View findChildViewById = ViewBindings.findChildViewById(view, id);
                                                                if (findChildViewById != null) {
                                                                    id = R.id.barrier;
                                                                    // barrier is the sixteenth and last lookup, so
                                                                    // reaching the return below means every child was
                                                                    // found.
                                                                    Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
                                                                    if (barrier != null) {
                                                                        // cardView is passed twice, once for rootCard and
                                                                        // once for the public cardView field.
                                                                        return new ItemTallyBinding(cardView, minusView, plusView,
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
