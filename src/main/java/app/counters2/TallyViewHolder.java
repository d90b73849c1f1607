/*
 * Holds the views of one inflated counter card, copied once from the generated binding so the
 * adapter can reach them through getters on every bind, click and repeat step. Each field is
 * final, so a holder stays tied to the card it was built with, while the adapter rewrites that
 * card's contents for whichever counter it shows.
 */
package app.counters2;

import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;

import app.databinding.ItemTallyBinding;

import de.oblazo.strichliste.ui.views.MinusView;
import de.oblazo.strichliste.ui.views.PlusView;

/**
 * Caches every view of one counter card so binding does no view lookups. Holders are recycled
 * across counters, so state set on these views carries over until the next bind overwrites it.
 * This includes edit-area visibility, color filters and listeners.
 */
public final class TallyViewHolder extends RecyclerView.ViewHolder {

    /**
     * onBindViewHolder paints its base color and, when the edit area is open, a shaded color over
     * it.
     */
    private final CardView cardView;
    private final IconicsImageView icon;
    /**
     * Refreshed through CounterProgressHelper both on bind and after each count.
     */
    private final ProgressBar progress;
    private final TextView title;
    private final TextView countSummary;
    /**
     * The adapter empties this layout and adds one new TallyView on every bind.
     */
    private final RelativeLayout canvas;
    private final PlusView plusButton;
    /**
     * Its visibility is set only when the holder is created, from the minus-button preference.
     */
    private final MinusView minusButton;
    private final ConstraintLayout editArea;
    private final ImageButton editButton;
    private final ImageButton resetButton;
    private final ImageButton deleteButton;
    private final ImageButton triviaButton;
    private final ImageButton moveUpButton;
    private final ImageButton moveDownButton;

    /**
     * The binding is used only here; the holder keeps the individual views, not the binding.
     */
    public TallyViewHolder(final ItemTallyBinding binding) {
        // The binding root becomes itemView, which the adapter uses for long presses, haptic
        // feedback and the change callback.
        super(binding.getRoot());

        this.cardView = binding.cardView;

        this.icon = binding.imageIconTally;

        this.title = binding.counterTitle;

        this.countSummary = binding.countSummary;

        this.canvas = binding.canvas;

        this.plusButton = binding.btnPlus;

        this.minusButton = binding.btnMinus;

        this.progress = binding.counterProgress;

        // The visibility of this area is the only record of edit mode; no other field tracks
        // whether a card is open.
        this.editArea = binding.editCounterArea;

        this.editButton = binding.editCounter;

        this.resetButton = binding.resetSingleCounter;

        this.deleteButton = binding.deleteCounter;

        this.triviaButton = binding.numberTrivia;

        // The move buttons report the holder's position to the listener rather than a Counter.
        this.moveUpButton = binding.moveCounterUp;

        this.moveDownButton = binding.moveCounterDown;
    }

    /**
     * The getters return the same view objects every time, and none of them creates or looks up a
     * view.
     */
    public final RelativeLayout getCanvas() {
        return this.canvas;
    }

    public final CardView getCardView() {
        return this.cardView;
    }

    public final TextView getCountSummary() {
        return this.countSummary;
    }

    public final ImageButton getDeleteButton() {
        return this.deleteButton;
    }

    public final ImageButton getEditButton() {
        return this.editButton;
    }

    public final ConstraintLayout getEditArea() {
        return this.editArea;
    }

    public final IconicsImageView getIcon() {
        return this.icon;
    }

    public final MinusView getMinusButton() {
        return this.minusButton;
    }

    public final ImageButton getMoveDownButton() {
        return this.moveDownButton;
    }

    public final ImageButton getMoveUpButton() {
        return this.moveUpButton;
    }

    public final TextView getTitle() {
        return this.title;
    }

    public final ImageButton getTriviaButton() {
        return this.triviaButton;
    }

    public final PlusView getPlusButton() {
        return this.plusButton;
    }

    public final ProgressBar getProgress() {
        return this.progress;
    }

    public final ImageButton getResetButton() {
        return this.resetButton;
    }
}
