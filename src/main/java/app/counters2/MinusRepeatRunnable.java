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
    final CounterListAdapter3 adapter;
    final TallyView tallyView;

    MinusRepeatRunnable(
            Handler handler,
            RecyclerView.ViewHolder holder,
            Counter counter,
            CounterListAdapter3 adapter,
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
        // Dropping any pending copy first keeps at most one queued step on this handler.
        handler.removeCallbacks(this);
        if (((CounterViewHolder2) holder).getMinusButton().isPressed()) {
            counter.setValue(counter.getValue().subtract(counter.getCountStep()));
            CounterListAdapter3.notifyCounterChanged(adapter, counter, tallyView, (CounterViewHolder2) holder, CounterAction.SUB);
            // This re-posts every 100 ms while the button stays pressed, about ten steps per
            // second. Releasing the button ends the loop at the next check.
            handler.postDelayed(this, 100);
        }
    }
}
