/*
 * Draws a plus or minus sign centred in the view. Subclasses choose the shape through vertical,
 * and setting color repaints it. One Paint serves every draw, with its stroke width recomputed in
 * each onDraw from the current size.
 */
package de.oblazo.strichliste.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * SignView
 *
 * A clickable button that draws a sign ("−" or "+") in one colour, centred in the view.
 */
abstract class SignView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

   private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      color = Color.parseColor("#212121")
      strokeCap = Paint.Cap.ROUND
   }

   init {
      // Marks the view clickable and long-clickable, so its touch handling consumes presses and
      // long presses.
      isClickable = true
      isLongClickable = true
   }

   /**
    * Colour of the sign; a new colour redraws the view.
    */
   var color: Int
      get() = paint.color
      set(value) {
         paint.color = value
         invalidate()
      }

   /**
    * Whether the vertical bar is drawn too, turning "−" into "+".
    */
   protected abstract val vertical: Boolean

   override fun onDraw(canvas: Canvas) {
      super.onDraw(canvas)
      // Each bar spans half of the shorter side and is a tenth of its length thick.
      val half = minOf(width, height) / 4f
      val cx = width / 2f
      val cy = height / 2f
      // For a 200 by 100 view, half is 25, so each bar is 50 long around the centre (100, 50) and
      // 5 thick.
      paint.strokeWidth = half / 5f
      canvas.drawLine(cx - half, cy, cx + half, cy, paint)
      if (vertical) {
         canvas.drawLine(cx, cy - half, cx, cy + half, paint)
      }
   }
}
