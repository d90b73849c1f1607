package app.model

import java.math.BigDecimal

/** A row of the `timestamps` table: one count of [action] on counter [fkCounter] at [timestamp]. */
data class CountEntry(val id: Long, val action: BigDecimal, val timestamp: Long, val fkCounter: String)
