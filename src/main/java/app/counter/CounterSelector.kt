/*
 * Picks a list's first counter; first() throws NoSuchElementException when the list has no
 * counters.
 */
package app.counter

import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListModel

/**
 * The one counter of a clicker list (its first), the instance the list holds, so changes to it show
 * in the list.
 */
object CounterSelector {
    fun select(list: ListModel): Counter = list.counters.first()
}
