/*
 * Subtracts the counter's step again and again while the minus button stays pressed, re-posting
 * itself on the shared handler and reporting each change through
 * TallyListAdapter.notifyCounterChanged.
 */
package app.counters2;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.counter.edit.TallyView;

import app.action.CounterAction;

import de.oblazo.strichliste.models.Counter;

/** Repeat runnable for held minus button presses. */
public final class MinusRepeatRunnable implements Runnable {
    final Handler handler;
    final RecyclerView.ViewHolder holder;
    final Counter counter;
    final TallyListAdapter adapter;
    final TallyView tallyView;

    MinusRepeatRunnable(
            Handler handler,
            RecyclerView.ViewHolder holder,
            Counter counter,
            TallyListAdapter adapter,
            TallyView tallyView
    ) {
        this.handler = handler;
        this.holder = holder;
        this.counter = counter;
        this.adapter = adapter;
        this.tallyView = tallyView;
    }

    @Override
    public void run() {
        // Clears any pending post of this runnable so only one repeat chain runs at a time.
        handler.removeCallbacks(this);
        // Once the button is released, nothing is reposted, which ends the loop.
        if (((TallyViewHolder) holder).getMinusButton().isPressed()) {
            // For example, value 10 with step 2 becomes 8.
            counter.setValue(counter.getValue().subtract(counter.getCountStep()));
            TallyListAdapter.notifyCounterChanged(adapter, counter, tallyView, (TallyViewHolder) holder, CounterAction.SUB);
            handler.postDelayed(this, 100);
        }
    }
}
