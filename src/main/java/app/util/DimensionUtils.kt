/*
 * Turns the tally size setting into dp sizes, and converts dp to pixels with the display metrics.
 */
package app.util

import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * Sizes of the tally marks for the tally size setting (1 small to 3 large), in dp.
 */
object DimensionUtils {
    /**
     * Width taken by a counter card's buttons and padding beside the tally marks.
     */
    private const val RESERVED_WIDTH_DP = 150

    fun dpToPx(dp: Float, metrics: DisplayMetrics): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)

    /**
     * Size 1 gives 20 dp and size 3 gives 40; the stroke and gap below grow by 1 and 2 dp per
     * step.
     */
    fun lineHeightDp(size: Int): Long = 10L + 10L * size

    fun strokeWidthDp(size: Int): Long = 1L + size

    fun gapDp(size: Int): Long = 4L + 2L * size

    /**
     * How many marks fit in one row of a card in a grid of [columns] columns, at least one group
     * of five.
     */
    fun marksPerRow(gap: Long, columns: Int, metrics: DisplayMetrics): Long {
        // 1080 px at density 2.625 is about 411 dp; one column leaves 261 dp, and a gap of 8 dp
        // fits 32 marks after truncation.
        val widthDp = metrics.widthPixels / metrics.density / columns - RESERVED_WIDTH_DP
        return (widthDp / gap).toLong().coerceAtLeast(5)
    }
}
