/*
 * Keeps references to every view of one counter card: the icon, title, value and progress views,
 * the plus and minus controls, and the edit area with its six action buttons. The constructor
 * copies them from the binding once, and each getter returns that same instance, so all code
 * working on a card acts on shared views. State set on a view, such as the edit area's visibility,
 * stays on it when RecyclerView rebinds the holder to another item unless the caller resets it.
 */
package app.counters2;

import app.databinding.CounterCardBinding;

import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;

import de.oblazo.strichliste.ui.views.MinusView;
import de.oblazo.strichliste.ui.views.PlusView;

public final class CounterViewHolder extends RecyclerView.ViewHolder {

    private final CardView cardView;
    private final IconicsImageView iconView;
    private final TextView titleView;
    private final TextView valueView;
    private final PlusView plusButton;
    private final MinusView minusButton;
    /**
     * The ProgressBar from counterProgress; this class sets no range or value on it.
     */
    private final ProgressBar progressBar;

    /**
     * The adapter and CounterEditAreaToggle both treat this area's visibility as the card's edit-mode
     * state.
     */
    private final ConstraintLayout editArea;
    private final ImageButton editButton;
    private final ImageButton resetButton;
    private final ImageButton deleteButton;
    private final ImageButton triviaButton;
    private final ImageButton moveUpButton;
    private final ImageButton moveDownButton;

    /**
     * Field names differ from the binding's: imageIcon becomes iconView, counterProgress becomes
     * progressBar, editCounterArea becomes editArea, and the six ImageButtons come from
     * editCounter, resetSingleCounter, deleteCounter, numberTrivia, moveCounterUp and
     * moveCounterDown.
     */
    public CounterViewHolder(CounterCardBinding binding) {
        super(binding.getRoot());

        // Initialisierung aller UI-Elemente.

        this.cardView = binding.cardView;

        this.iconView = binding.imageIcon;

        this.titleView = binding.counterTitle;

        this.valueView = binding.counterValue;

        this.plusButton = binding.btnPlus;

        this.minusButton = binding.btnMinus;

        this.progressBar = binding.counterProgress;

        this.editArea = binding.editCounterArea;

        this.editButton = binding.editCounter;

        this.resetButton = binding.resetSingleCounter;

        this.deleteButton = binding.deleteCounter;

        this.triviaButton = binding.numberTrivia;

        this.moveUpButton = binding.moveCounterUp;

        this.moveDownButton = binding.moveCounterDown;
    }

    public final PlusView getPlusButton() {
        return this.plusButton;
    }

    public final MinusView getMinusButton() {
        return this.minusButton;
    }

    public final CardView getCardView() {
        return this.cardView;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final IconicsImageView getIconView() {
        return this.iconView;
    }

    public final TextView getValueView() {
        return this.valueView;
    }

    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }

    public final ConstraintLayout getEditArea() {
        return this.editArea;
    }

    public final ImageButton getEditButton() {
        return this.editButton;
    }

    public final ImageButton getResetButton() {
        return this.resetButton;
    }

    public final ImageButton getDeleteButton() {
        return this.deleteButton;
    }

    public final ImageButton getTriviaButton() {
        return this.triviaButton;
    }

    public final ImageButton getMoveUpButton() {
        return this.moveUpButton;
    }

    public final ImageButton getMoveDownButton() {
        return this.moveDownButton;
    }
}
