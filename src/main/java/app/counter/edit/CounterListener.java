package app.counter.edit;

import android.view.View;

import de.oblazo.strichliste.models.Counter;

import java.math.BigDecimal;

/**
 * Counter callbacks; amounts arrive as BigDecimal, while values and indices are plain int.
 */
public interface CounterListener {
    void onCounterAdded(Counter counter);
    void onCounterDeleted(Counter counter);
    void onCounterUpdated(Counter counter);
    void onValueChanged(int value);
    void onAmountChanged(BigDecimal value);
    void onViewClicked(View view);
    void onIndexChanged(int index);

    /*
     * The names TallyListAdapter calls: the same callbacks as the implementer maps them.
     */
    default void onEditCounter(Counter counter) { onCounterAdded(counter); }
    default void onResetCounter(Counter counter) { onCounterDeleted(counter); }
    default void onDeleteCounter(Counter counter) { onCounterUpdated(counter); }
    default void onNumberTrivia(BigDecimal value) { onAmountChanged(value); }
    default void onMoveCounterUp(int index) { onIndexChanged(index); }
    default void onMoveCounterDown(int index) { onValueChanged(index); }
}
