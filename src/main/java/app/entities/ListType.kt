package app.entities

/** A row of the `list_types` table: 1 COUNTER, 2 TALLY, 3 ROUND_COUNTER, 4 CLICKER. */
data class ListType(val id: Long, val type: String)
