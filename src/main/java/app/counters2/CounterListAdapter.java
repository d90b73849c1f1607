/*
 * Shows the counters of one list as cards in a RecyclerView and turns presses into value changes.
 * A plus or minus press changes the captured Counter in place. updateCounter then stores the
 * change through the view model, refreshes the card's value and progress, and notifies the
 * listener. The edit-area buttons look up the holder's current position, resolve it to a counter
 * or its value, and hand that to the listener. Preferences are built when a holder is created, and
 * every later bind, long press and colour helper reads that instance.
 */
package app.counters2;

import app.action.CounterAction;

import app.counter.edit.CounterListener;

import app.databinding.CounterCardBinding;

import app.preferences.Preferences;

import app.util.CounterUtilsKt;

import app.viewmodel.ListViewModel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.mikepenz.iconics.view.IconicsImageView;

import de.oblazo.strichliste.R;
import de.oblazo.strichliste.models.Counter;
import de.oblazo.strichliste.models.CounterKt;
import de.oblazo.strichliste.models.ListModel;

/**
 * Binds each counter of one list to a card. A tap changes the value by one step, and holding plus
 * or minus repeats that step. A long press on the card opens or closes its edit area, and the
 * edit-area buttons report to the listener.
 */
public final class CounterListAdapter extends BaseCounterAdapter {
    /**
     * Holds the most recently created holder. Each onCreateViewHolder call overwrites it and then
     * returns it.
     */
    private RecyclerView.ViewHolder viewHolder;
    /**
     * Positions index this list's counters directly, so the item count and every lookup follow
     * whatever this object holds.
     */
    private final ListModel list;
    /**
     * Receives every count change with the list id and shared list id, so the change is stored
     * against this list.
     */
    private final ListViewModel listViewModel;
    /**
     * Receives card events: each count, edit, reset, delete, trivia and move requests.
     */
    private final CounterListener clickListener;
    /**
     * Null after construction, because the constructor leaves it unset.
     */
    private Preferences prefs;

    /**
     * Keeps the list by reference and reads no preferences, so nothing here depends on a Context.
     */
    public CounterListAdapter(ListModel list, ListViewModel listViewModel, CounterListener clickListener) {
        this.list = list;
        this.listViewModel = listViewModel;
        this.clickListener = clickListener;

    }

    // Speichert die Änderung und aktualisiert Wert und Fortschritt der Karte
    private final void updateCounter(Counter counter, CounterViewHolder counterHolder, CounterAction action) {
        // The counter already holds its new value. It is persisted first, then the text and
        // progress are refreshed, then the listener is notified.
        listViewModel.applyCounterAction(list.getId(), list.getSharedListId(), counter, action);
        // The text is read back from the same counter instance the press just changed, so it shows
        // the new value.
        counterHolder.getValueView().setText(CounterUtilsKt.toPlainDecimalString(counter.getValue()));
        CounterProgressHelper.updateProgress(counter, counterHolder.getProgressBar());
        // Only the card's root view is passed. The listener is told that a count happened, not
        // which action or value.
        this.clickListener.onCounterCounted(counterHolder.itemView);
    }

    /**
     * One card per counter. An empty list gives zero cards, so no binding runs at all.
     */
    @Override
    public int getItemCount() {
        return list.getCounters().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        CounterViewHolder counterHolder = (CounterViewHolder) holder;
        // An empty icon name hides the icon instead of building one.
        if ("".equals(list.getCounters().get(counterHolder.getBindingAdapterPosition()).getIcon())) {
            counterHolder.getIconView().setVisibility(View.GONE);
        } else {
            IconicsImageView iconView = counterHolder.getIconView();
            iconView.setVisibility(View.VISIBLE);
            // The drawable is built from the counter's icon name and tinted by bindIconColor
            // before it is set on the view.
            iconView.setIcon(bindIconColor(this, holder, new IconicsDrawable(context, list.getCounters().get(counterHolder.getBindingAdapterPosition()).getIcon())));
        }

        // The button listeners below capture this object, so presses change this exact counter
        // until the holder is bound again.
        Counter counter = list.getCounters().get(position);
        counterHolder.getTitleView().setText(counter.getTitle());
        counterHolder.getValueView().setText(CounterUtilsKt.toPlainDecimalString(counter.getValue()));

        // Both colours are resolved with prefs, which onCreateViewHolder has set by this point.
        int textColor = CounterKt.getColorOrDefault(counter, this.prefs);
        int backgroundColor = CounterKt.getBgColorOrDefault(counter, this.prefs);
        counterHolder.getValueView().setTextColor(textColor);
        counterHolder.getTitleView().setTextColor(textColor);
        counterHolder.getCardView().setBackgroundColor(backgroundColor);
        counterHolder.getPlusButton().setColor(textColor);
        counterHolder.getMinusButton().setColor(textColor);

        // Picks the light or dark progress drawable based on the counter's background colour.
        Drawable progressDrawable = CounterUtilsKt.isLightColor(counter.getBackgroundColor(), context) ? ContextCompat.getDrawable(context, R.drawable.progress_bar_counter_progress_light) : ContextCompat.getDrawable(context, R.drawable.progress_bar_counter_progress_dark);
        // The choice above tests the counter's own background colour, not backgroundColor as
        // resolved with prefs for the card.
        counterHolder.getProgressBar().setProgressDrawable(progressDrawable);
        // Fills the bar from the current value, as updateCounter does after each press.
        CounterProgressHelper.updateProgress(counter, counterHolder.getProgressBar());

        // Listeners are set on every bind because holders are recycled. Each call replaces the
        // listener left from the previous counter.
        counterHolder.getPlusButton().setOnClickListener(v -> {
            // A tap adds one step through incrementCounter to the counter captured at bind time.
            incrementCounter(counter, this, holder, v);
        });
        counterHolder.getPlusButton().setOnLongClickListener(v -> {
            return onPlusLongPress(holder, counter, this, v);
        });
        counterHolder.getMinusButton().setOnClickListener(v -> {
            // A tap subtracts one step through decrementCounter from the same captured counter.
            decrementCounter(counter, this, holder, v);
        });
        counterHolder.getMinusButton().setOnLongClickListener(v -> {
            return onMinusLongPress(holder, counter, this, v);
        });
        // A card whose edit area is open keeps the tint CounterEditAreaToggle gives it: lighter in dark
        // mode, darker otherwise.
        if (counterHolder.getEditArea().getVisibility() == View.VISIBLE) {
            // This runs after the plain background was set above, so an open card ends the bind
            // with its tint instead.
            if (this.prefs.isDarkMode()) {
                View cardView = counterHolder.getCardView();
                // This is looked up again by binding position; when that position matches the one
                // being bound, it is the same counter as above.
                Counter boundCounter = list.getCounters().get(counterHolder.getBindingAdapterPosition());

                cardView.setBackgroundColor(CounterUtilsKt.lightenColor(CounterKt.getBgColorOrDefault(boundCounter, this.prefs)));
            } else {
                View cardView = counterHolder.getCardView();
                Counter boundCounter = list.getCounters().get(counterHolder.getBindingAdapterPosition());

                cardView.setBackgroundColor(CounterUtilsKt.darkenColor(CounterKt.getBgColorOrDefault(boundCounter, this.prefs)));
            }
        }

        // A long press anywhere on the card toggles its edit area through onItemLongPress.
        holder.itemView.setOnLongClickListener(v -> {
            return onItemLongPress(holder, this, v);
        });
        // The edit-area buttons resolve their counter by position when clicked, not from the
        // captured counter. A card that has moved therefore acts on the counter now at its place.
        counterHolder.getEditButton().setOnClickListener(v -> {
            onEditCounter(this, holder, v);
        });
        counterHolder.getResetButton().setOnClickListener(v -> {
            onResetCounter(this, holder, v);
        });
        counterHolder.getDeleteButton().setOnClickListener(v -> {
            onDeleteCounter(this, holder, v);
        });
        counterHolder.getTriviaButton().setOnClickListener(v -> {
            onNumberTriviaClick(this, holder, v);
        });
        counterHolder.getMoveUpButton().setOnClickListener(v -> {
            moveCounterUp(this, holder, v);
        });
        counterHolder.getMoveDownButton().setOnClickListener(v -> {
            moveCounterDown(this, holder, v);
        });
        // Action icons take the counter's own colour only when it is not the default; otherwise a
        // colour left from the holder's previous counter is cleared.
        if (!CounterKt.isDefaultColor(counter)) {
            counterHolder.getEditButton().setColorFilter(counter.getColor());
            counterHolder.getResetButton().setColorFilter(counter.getColor());
            counterHolder.getDeleteButton().setColorFilter(counter.getColor());
            counterHolder.getTriviaButton().setColorFilter(counter.getColor());
            counterHolder.getMoveUpButton().setColorFilter(counter.getColor());
            counterHolder.getMoveDownButton().setColorFilter(counter.getColor());
        } else {
            counterHolder.getEditButton().clearColorFilter();
            counterHolder.getResetButton().clearColorFilter();
            counterHolder.getDeleteButton().clearColorFilter();
            counterHolder.getTriviaButton().clearColorFilter();
            counterHolder.getMoveUpButton().clearColorFilter();
            counterHolder.getMoveDownButton().clearColorFilter();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the card to the parent itself.
        CounterCardBinding binding = CounterCardBinding.inflate(inflater, parent, false);
        Context context = binding.getRoot().getContext();

        // prefs is only assigned here, so binding relies on a holder having been created first.
        // RecyclerView always creates a holder before binding it. Each new holder replaces the
        // previous instance.
        this.prefs = new Preferences(context);

        CounterViewHolder counterHolder = new CounterViewHolder(binding);
        this.viewHolder = counterHolder;

        // INVISIBLE keeps the button's space, so the layout does not shift. The setting is read
        // only on creation, so a changed preference affects only newly created cards.
        counterHolder.getMinusButton().setVisibility(this.prefs.isMinusButtonHidden() ? View.INVISIBLE : View.VISIBLE);
        return this.viewHolder;
    }

    /**
     * Tints the icon with the counter's text colour, or with the default from preferences.
     */
    private static final IconicsDrawable bindIconColor(CounterListAdapter adapter, RecyclerView.ViewHolder holder, IconicsDrawable builder) {
        // The counter is looked up by the holder's binding position, and its colour needs
        // adapter.prefs to be set.
        Counter counter = adapter.list.getCounters().get(holder.getBindingAdapterPosition());

        return IconicsConvertersKt.colorInt(builder, CounterKt.getColorOrDefault(counter, adapter.prefs));
    }

    private static final void incrementCounter(Counter counter, CounterListAdapter adapter, RecyclerView.ViewHolder holder, View it) {
        // Adds the count step to the value, e.g. 5 with step 2 gives 7.
        counter.setValue(counter.getValue().add(counter.getCountStep()));
        // The value is already changed at this point, and ADD tells the view model which action
        // produced it.
        adapter.updateCounter(counter, (CounterViewHolder) holder, CounterAction.ADD);
    }

    private static final void moveCounterUp(CounterListAdapter adapter, RecyclerView.ViewHolder holder, View it) {
        // Only the position is sent, and moving the counter is left to the listener.
        adapter.clickListener.onMoveCounterUp(holder.getBindingAdapterPosition());
    }

    private static final void moveCounterDown(CounterListAdapter adapter, RecyclerView.ViewHolder holder, View it) {
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION marks a holder no longer tied to an item, for example during removal. The
        // press is then ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.clickListener.onMoveCounterDown(position);
    }

    private static final boolean onPlusLongPress(RecyclerView.ViewHolder holder, Counter counter, CounterListAdapter adapter, View view) {
        // The handler uses the calling thread's looper, the main thread for a long click. Counter
        // changes and view updates therefore stay on that thread.
        Looper looper = Looper.myLooper();
        Handler handler = new Handler(looper);
        // Runs at once, then reposts itself every 100 ms while the button stays pressed. Holding
        // for one second gives about eleven steps. Releasing ends the chain at the next check.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Drops any queued copy of this runnable on this handler, so only one repeat chain
                // runs per long press.
                handler.removeCallbacks(this); // Entferne vorherige Aufrufe

                // The holder is checked on every run. Once the finger lifts or leaves, isPressed
                // is false and the chain ends without reposting.
                CounterViewHolder holderCast = (CounterViewHolder) holder;
                if (holderCast.getPlusButton().isPressed()) { // Solange gedrückt
                    counter.setValue(counter.getValue().add(counter.getCountStep())); // Zähler erhöhen
                    // Every repeat goes through updateCounter, so each step is stored and reported
                    // on its own rather than once at release.
                    adapter.updateCounter(counter, holderCast, CounterAction.ADD); // UI-Update
                    handler.postDelayed(this, 100); // Wiederholen alle 100ms
                }
            }
        }, 0L);

        // Returning true consumes the long press, so releasing the button does not fire an extra
        // single step.
        return true;
    }

    private static final void decrementCounter(Counter counter, CounterListAdapter adapter, RecyclerView.ViewHolder holder, View it) {
        // Subtracts the count step from the value, e.g. 5 with step 2 gives 3.
        counter.setValue(counter.getValue().subtract(counter.getCountStep()));
        // SUB records the action that was applied. With step 2, a value of 0 becomes -2, because
        // nothing here stops at zero.
        adapter.updateCounter(counter, (CounterViewHolder) holder, CounterAction.SUB);
    }

    private static final boolean onMinusLongPress(RecyclerView.ViewHolder holder, Counter counter, CounterListAdapter adapter, View view) {
        // Each long press gets a new handler, so removeCallbacks below clears only posts of that
        // press's own chain.
        Looper looper = Looper.myLooper();
        Handler handler = new Handler(looper);
        // Same repeat loop as the plus button, but subtracts the step while the minus button stays
        // pressed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(this);// Entferne vorherige Aufrufe

                CounterViewHolder holderCast = (CounterViewHolder) holder;
                if (holderCast.getMinusButton().isPressed()) { // Wenn Button noch gedrückt
                    counter.setValue(counter.getValue().subtract(counter.getCountStep())); // Zähler verringern
                    adapter.updateCounter(counter, holderCast, CounterAction.SUB); // UI-Update
                    handler.postDelayed(this, 100); // Wiederhole nach 100 Millisekunden
                }
            }
        }, 0L);

        // True consumes the long press, as for the plus button.
        return true;
    }

    private static final boolean onItemLongPress(RecyclerView.ViewHolder holder, CounterListAdapter adapter, View it) {
        // Haptic feedback marks the long press before the edit area opens or closes.
        holder.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        CounterViewHolder counterHolder = (CounterViewHolder) holder;
        // The adapter's list is passed so the toggle can find this card's counter by the holder's
        // position.
        CounterEditAreaToggle.toggleEditArea(counterHolder, adapter.prefs, adapter.list);
        return true;
    }

    private static final void onEditCounter(CounterListAdapter adapter, RecyclerView.ViewHolder holder, View it) {
        int position = holder.getBindingAdapterPosition();
        // A click can arrive while the holder is being removed. NO_POSITION then cancels the
        // action instead of indexing the list with -1.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The listener receives the counter currently at this position, not the one captured at
        // bind.
        adapter.clickListener.onEditCounter(adapter.list.getCounters().get(position));
    }

    private static final void onResetCounter(CounterListAdapter adapter, RecyclerView.ViewHolder holder, View it) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The reset request carries the counter object; this method changes no value itself.
        adapter.clickListener.onResetCounter(adapter.list.getCounters().get(position));
    }

    private static final void onDeleteCounter(CounterListAdapter adapter, RecyclerView.ViewHolder holder, View it) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The delete request carries the counter object; this method removes nothing from the list
        // itself.
        adapter.clickListener.onDeleteCounter(adapter.list.getCounters().get(position));
    }

    private static final void onNumberTriviaClick(CounterListAdapter adapter, RecyclerView.ViewHolder holder, View it) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Only the value is sent, so the listener works from the number alone.
        adapter.clickListener.onNumberTrivia(adapter.list.getCounters().get(position).getValue());
    }
}
