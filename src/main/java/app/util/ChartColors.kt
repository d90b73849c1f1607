/*
 * Builds chart palettes in HSV space from a single theme colour.
 */
package app.util

import android.content.Context
import android.graphics.Color

/**
 * Colours for the slices and bars of the statistics charts.
 */
object ChartColors {
    /**
     * [count] colours starting at the theme colour [colorScheme], with hues spread evenly around
     * the colour wheel so that neighbouring entries differ.
     */
    @Suppress("UNUSED_PARAMETER")
    fun colorsFor(colorScheme: Int, count: Int, ctx: Context): List<Int> {
        // A single array is reused, and each step overwrites only the hue, so saturation and value
        // carry over to every colour.
        val hsv = FloatArray(3)
        Color.colorToHSV(colorScheme, hsv)
        val base = hsv[0]
        // Hue 170 with count 4 gives 170, 260, 350 and 80, since 440 wraps to 80. A count of 0
        // gives an empty list, and the division never runs.
        return List(count) { i ->
            hsv[0] = (base + i * 360f / count) % 360f
            Color.HSVToColor(hsv)
        }
    }
}
