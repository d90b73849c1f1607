/*
 * Sorts counters in ascending order of their order value.
 */
package de.oblazo.strichliste

import de.oblazo.strichliste.models.Counter

class CounterOrderComparator : Comparator<Counter> {
    override fun compare(c1:Counter,  c2:Counter) : Int {
        return compareValues(c1.order,  c2.order)
    }
}
