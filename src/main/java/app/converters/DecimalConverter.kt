/*
 * Converts BigDecimal to Double and back for storage, passing null through unchanged both ways.
 */
package app.converters

import java.math.BigDecimal

/** Stores BigDecimal columns as REAL. */
object DecimalConverter {
    @JvmStatic
    fun toDouble(value: BigDecimal?): Double? = value?.toDouble()

    @JvmStatic
    fun fromDouble(value: Double?): BigDecimal? = value?.let { BigDecimal.valueOf(it) }
}
