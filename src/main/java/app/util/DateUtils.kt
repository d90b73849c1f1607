/*
 * Counts whole calendar periods between two dates with threetenbp's ChronoUnit.
 */
package app.util

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

/**
 * Whole days, weeks and months between two dates, at least 1, so that a rate over a list created
 * today divides by one period.
 */
object DateUtils {
    fun daysBetween(from: LocalDate, to: LocalDate): Long = between(ChronoUnit.DAYS, from, to)

    fun weeksBetween(from: LocalDate, to: LocalDate): Long = between(ChronoUnit.WEEKS, from, to)

    fun monthsBetween(from: LocalDate, to: LocalDate): Long = between(ChronoUnit.MONTHS, from, to)

    /**
     * Partial periods are dropped and reversed dates give negatives, and both are raised to 1: 1
     * to 20 January is 2 weeks, while 1 to 5 January is 0 weeks, so 1.
     */
    private fun between(unit: ChronoUnit, from: LocalDate, to: LocalDate): Long =
        unit.between(from, to).coerceAtLeast(1)
}
