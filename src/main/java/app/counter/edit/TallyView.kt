/*
 * Draws a counter's value as tally marks, in rows of vertical strokes with every fifth stroke
 * drawn across the previous four. updateMinimumHeight stores the total and sizes the view to fit
 * the needed number of rows. onDraw then rereads the tally size from preferences, derives line
 * height, stroke width, gap and marks per row, and draws through drawAllTallies, drawTally and
 * drawScaledLine. Layout values are kept in dp and converted to pixels only when a line is drawn.
 */
package app.counter.edit

import app.preferences.Preferences
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import app.util.DimensionUtils
import app.util.getColumnCount
import de.oblazo.strichliste.models.Counter

/**
 * View that is in charge of displaying a tally of a counter
 * @param context Active contex of the Android app
 * @param sharedPrefs [Preferences] of the app, where the tally size is read from
 * @param color color of the tally lines
 */
@SuppressLint("ViewConstructor")
class TallyView @JvmOverloads constructor(
    context: Context,
    val sharedPrefs: Preferences,
    val color: Int = Counter.defaultCounterColorLight
): View(context) {
    private val paint = Paint()
    private val margin = 5L
    private var lineHeight = 0L
    private var strokeWidth = 0L
    private var gap = 0L
    /**
     * Number of marks to draw; it is set only by updateMinimumHeight, so until that is called
     * onDraw draws nothing.
     */
    private var total: Long = 0
    private var marksPerRow = 0L
    lateinit var canvas: Canvas

    /**
     * Converts all four dp coordinates to pixels before drawing; canvas must already be assigned,
     * which onDraw does before any drawing starts.
     */
    private fun drawScaledLine(startX: Float, startY: Float, endX: Float, endY: Float) {
        canvas.drawLine(
            DimensionUtils.dpToPx(startX, resources.displayMetrics),
            DimensionUtils.dpToPx(startY, resources.displayMetrics),
            DimensionUtils.dpToPx(endX, resources.displayMetrics),
            DimensionUtils.dpToPx(endY, resources.displayMetrics),
            paint
        )
    }

    private fun drawTally(row: Int) {
        val strokeCount = 5
        // Number of strokes in this row. With total 23 and marksPerRow 10, row 0 gets 10 strokes and
        // row 2 gets min(23, 30) - 20 = 3.
        val rowTotal = minOf(total, marksPerRow * (row + 1)) - marksPerRow * row
        for (i in 1..rowTotal) {
            val x: Float
            val y: Float
            val endX: Float
            val endY: Float
            if (i % strokeCount != 0L) {
                x = (gap * i).toFloat()
                // Rows are spaced lineHeight + 10 dp apart, the same row height
                // updateMinimumHeight uses to size the view.
                y = (row * (lineHeight+10) + margin).toFloat()
                endX = x
                endY = (y + lineHeight)
            } else {
                // every fifth stroke crosses the previous four
                x = (gap * (i - strokeCount)).toFloat()
                y = (row * lineHeight + margin * 2 * (row + 1) + lineHeight / 2).toFloat()
                endX = x + (gap * strokeCount).toFloat()
                endY = (lineHeight / 4 + (row * lineHeight + 2 * margin * (row + 1))).toFloat()
            }
            drawScaledLine(x, y, endX, endY)
        }
    }

    private fun drawAllTallies() {
        // Passes the row of each mark: with marksPerRow 10, marks 0 to 9 give row 0 and mark 10
        // gives row 1.
        for (i in 0 until total) {
            val currentRow = (i / marksPerRow).toInt()
            drawTally(currentRow)
        }
    }

    fun updateMinimumHeight(total: Long, ctx: Context) {
        val metrics = ctx.resources.displayMetrics
        val size = sharedPrefs.getTallySize().toInt()
        val lineHeight = DimensionUtils.lineHeightDp(size) + 10
        val gap = DimensionUtils.gapDp(size)
        val itemsPerRow = DimensionUtils.marksPerRow(gap, getColumnCount(context), metrics)
        // Height covers the number of rows: total 23 with 10 per row gives 22 / 10 + 1 = 3 rows,
        // and total 0 gives 1 row because -1 / 10 is 0.
        this.minimumHeight = Math.round(
            DimensionUtils.dpToPx(
                (lineHeight * ((total - 1) / itemsPerRow + 1)).toFloat(),
                metrics
            )
        )
        this.total = total
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = color
        this.canvas = canvas

        val size = sharedPrefs.getTallySize().toInt()

        lineHeight = DimensionUtils.lineHeightDp(size)

        strokeWidth = DimensionUtils.strokeWidthDp(size)
        gap = DimensionUtils.gapDp(size)
        paint.strokeWidth = DimensionUtils.dpToPx(
            strokeWidth.toFloat(),
            this.resources.displayMetrics
        )

        // Computed before drawAllTallies, which divides by this value.
        marksPerRow = DimensionUtils.marksPerRow(gap, getColumnCount(context), this.resources.displayMetrics)

        drawAllTallies()
    }

}
