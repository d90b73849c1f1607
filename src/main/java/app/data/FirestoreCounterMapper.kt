/*
 * Builds the app's Counter from a Firestore counter record, converting value, step and goal to
 * BigDecimal; a null goal stays null through the safe call.
 */
package app.data

import de.oblazo.strichliste.data.firestore.CounterFirestore
import de.oblazo.strichliste.models.Counter

/**
 * Arguments are positional, so their order must follow the Counter constructor.
 */
object FirestoreCounterMapper {
    /**
     * Whether the counter shows as a notification is this device's own setting, so it is passed in.
     */
    fun mapToCounter(counter: CounterFirestore, shownAsNotification: Boolean): Counter = Counter(
        counter.id,
        counter.title,
        counter.value.toBigDecimal(),
        counter.color,
        counter.backgroundColor,
        counter.icon,
        shownAsNotification,
        counter.countStep.toBigDecimal(),
        counter.countGoal?.toBigDecimal(),
        counter.order,
        counter.created,
        counter.reset,
    )
}
