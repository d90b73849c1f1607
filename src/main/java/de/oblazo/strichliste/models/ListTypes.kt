/*
 * List kinds, each carrying the numeric id that getTypeById decodes.
 */
package de.oblazo.strichliste.models

enum class ListTypes(val id: Long) {
    COUNTER(1),
    TALLY(2),
    ROUND_COUNTER(3),
    CLICKER(4)
}
