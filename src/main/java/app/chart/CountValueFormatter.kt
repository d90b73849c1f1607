/*
 * Formats chart values via Float.toBigDecimal, which uses the float's string, so 0.1f stays 0.1.
 */
package app.chart

import app.util.toPlainDecimalString
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Writes a chart value as a count: without trailing zeros (3, 2.5).
 */
class CountValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = value.toBigDecimal().toPlainDecimalString()
}
