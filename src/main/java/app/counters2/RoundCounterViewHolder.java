/*
 * Wraps one inflated round-counter card and pulls out its child views for the adapter. The
 * constructor reads every view from the binding, checks each for null and stores it in a final
 * field. The adapter's binds and click handlers therefore only call getters and never search the
 * view tree. The context kept here comes from the card's root view, and the adapter uses it for
 * drawables and icons.
 */
package app.counters2;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;

import app.databinding.ItemRoundCounterBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the views of one counter card, fetched once in the constructor. Every getter returns the
 * same instance on each call.
 */
public final class RoundCounterViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final ConstraintLayout counterBackground;
    private final ProgressBar counterProgress;
    private final TextView counterTitle;
    private final TextView counterValue;
    /**
     * Its visibility is the card's only record of being expanded. The adapter's bind reads it to
     * choose the shaded background.
     */
    private final ConstraintLayout editCounterArea;
    private final ImageButton editCounterButton;
    private final ImageButton deleteCounterButton;
    private final ImageButton resetCounterButton;
    private final ImageButton numberTriviaButton;
    private final ImageButton moveCounterDownButton;
    private final ImageButton moveCounterUpButton;
    /**
     * The adapter sets a new icon on this view on each bind, or hides it when the counter's icon
     * name is empty.
     */
    private final IconicsImageView imageIconRoundCounter;
    /**
     * Typed as Button, unlike the ImageButton edit actions, which lets the adapter call
     * setTextColor on it as well as tint its background.
     */
    private final Button minusButton;
    private final Button plusButton;

    /**
     * Built once per onCreateViewHolder call. The fields never change afterwards, because they are
     * final.
     */
    public RoundCounterViewHolder(ItemRoundCounterBinding binding) {
        // super() must come first, so the explicit null check on binding runs after it. A null
        // binding therefore throws in getRoot() instead.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Context comes from the root view, which is the context the card was inflated with.
        Context context = binding.getRoot().getContext();
        // Throws a NullPointerException naming the expression if the root view returns a null
        // context.
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.context = context;
        // Every binding view is checked non-null. A layout lacking one of them fails at
        // construction, not later at bind time.
        ConstraintLayout counterBackground = binding.counterBackground;
        Intrinsics.checkNotNullExpressionValue(counterBackground, "counterBackground");
        this.counterBackground = counterBackground;
        IconicsImageView imageIconRoundCounter = binding.imageIconRoundCounter;
        Intrinsics.checkNotNullExpressionValue(imageIconRoundCounter, "imageIconRoundCounter");
        this.imageIconRoundCounter = imageIconRoundCounter;
        TextView counterTitle = binding.counterTitle;
        Intrinsics.checkNotNullExpressionValue(counterTitle, "counterTitle");
        this.counterTitle = counterTitle;
        TextView counterValue = binding.counterValue;
        Intrinsics.checkNotNullExpressionValue(counterValue, "counterValue");
        this.counterValue = counterValue;
        // Field names differ from the binding's: plus and minus become plusButton and minusButton,
        // and resetSingleCounter becomes resetCounterButton.
        Button plus = binding.plus;
        Intrinsics.checkNotNullExpressionValue(plus, "plus");
        this.plusButton = plus;
        Button minus = binding.minus;
        Intrinsics.checkNotNullExpressionValue(minus, "minus");
        this.minusButton = minus;
        ProgressBar counterProgress = binding.counterProgress;
        Intrinsics.checkNotNullExpressionValue(counterProgress, "counterProgress");
        this.counterProgress = counterProgress;
        ConstraintLayout editCounterArea = binding.editCounterArea;
        Intrinsics.checkNotNullExpressionValue(editCounterArea, "editCounterArea");
        this.editCounterArea = editCounterArea;
        ImageButton editCounter = binding.editCounter;
        Intrinsics.checkNotNullExpressionValue(editCounter, "editCounter");
        this.editCounterButton = editCounter;
        ImageButton resetSingleCounter = binding.resetSingleCounter;
        Intrinsics.checkNotNullExpressionValue(resetSingleCounter, "resetSingleCounter");
        this.resetCounterButton = resetSingleCounter;
        ImageButton deleteCounter = binding.deleteCounter;
        Intrinsics.checkNotNullExpressionValue(deleteCounter, "deleteCounter");
        this.deleteCounterButton = deleteCounter;
        ImageButton numberTrivia = binding.numberTrivia;
        Intrinsics.checkNotNullExpressionValue(numberTrivia, "numberTrivia");
        this.numberTriviaButton = numberTrivia;
        ImageButton moveCounterUp = binding.moveCounterUp;
        Intrinsics.checkNotNullExpressionValue(moveCounterUp, "moveCounterUp");
        this.moveCounterUpButton = moveCounterUp;
        ImageButton moveCounterDown = binding.moveCounterDown;
        Intrinsics.checkNotNullExpressionValue(moveCounterDown, "moveCounterDown");
        this.moveCounterDownButton = moveCounterDown;
    }

    public final ConstraintLayout getCounterBackground() {
        return this.counterBackground;
    }

    /**
     * The root view's context, which the adapter uses to load progress drawables and build Iconics
     * icons.
     */
    public final Context getContext() {
        return this.context;
    }

    /**
     * Getter names are shorter than the field names: getDeleteButton and getEditButton return
     * deleteCounterButton and editCounterButton.
     */
    public final ImageButton getDeleteButton() {
        return this.deleteCounterButton;
    }

    public final ImageButton getEditButton() {
        return this.editCounterButton;
    }

    /**
     * The adapter checks this view's visibility on every bind to decide whether the row is
     * expanded.
     */
    public final ConstraintLayout getEditCounterArea() {
        return this.editCounterArea;
    }

    public final IconicsImageView getImageIconRoundCounter() {
        return this.imageIconRoundCounter;
    }

    public final Button getMinusButton() {
        return this.minusButton;
    }

    public final ImageButton getMoveCounterDownButton() {
        return this.moveCounterDownButton;
    }

    public final ImageButton getMoveCounterUpButton() {
        return this.moveCounterUpButton;
    }

    public final ImageButton getNumberTriviaButton() {
        return this.numberTriviaButton;
    }

    public final Button getPlusButton() {
        return this.plusButton;
    }

    /**
     * Returns the counterProgress view.
     */
    public final ProgressBar getProgressBar() {
        return this.counterProgress;
    }

    public final ImageButton getResetCounterButton() {
        return this.resetCounterButton;
    }

    /**
     * getTitleView and getValueView return counterTitle and counterValue.
     */
    public final TextView getTitleView() {
        return this.counterTitle;
    }

    public final TextView getValueView() {
        return this.counterValue;
    }
}
