package app.counter.edit;

import android.view.View;

import de.oblazo.strichliste.models.Counter;

import java.math.BigDecimal;

/**
 * What the counter cards report to their screen: the buttons of a card's edit area, and a count
 * made on a card (with the card's view).
 */
public interface CounterListener {
    void onEditCounter(Counter counter);
    void onResetCounter(Counter counter);
    void onDeleteCounter(Counter counter);
    void onMoveCounterDown(int index);
    void onNumberTrivia(BigDecimal value);
    void onCounterCounted(View view);
    void onMoveCounterUp(int index);
}
