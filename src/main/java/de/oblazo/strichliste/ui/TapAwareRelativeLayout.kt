/*
 * Calls performClick on this layout when a touch ends without moving past a slop distance. Every
 * event is still passed on to RelativeLayout's normal interception, so clickable children keep
 * getting their events.
 */
package de.oblazo.strichliste.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import kotlin.math.abs

/**
 * TapAwareRelativeLayout
 *
 * This layout allows to retrieve click events in a non blocking manner,
 * even if child views are clickable.
 */

private const val TOUCH_SLOP = 20

class TapAwareRelativeLayout(context: Context, attrs: AttributeSet)
   : RelativeLayout(context, attrs) {

   /**
    * The slop is 20 dp converted to pixels. For example, at density 2.0 it is 40 px.
    */
   private val touchSlop: Float = TOUCH_SLOP * resources.displayMetrics.density
   private var downX = 0f
   private var downY = 0f
   private var moved = false

   override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
      when (ev.action) {
         MotionEvent.ACTION_DOWN -> {
            moved = false
            downX = ev.x
            downY = ev.y
         }

         MotionEvent.ACTION_MOVE -> {
            // Once either axis passes the slop, moved stays true until the next ACTION_DOWN.
            if (abs(ev.x - downX) > touchSlop || abs(ev.y - downY) > touchSlop) {
               moved = true
            }
         }

         MotionEvent.ACTION_UP -> {
            if (!moved)
               // This click comes in addition to any click a child view handles.
               performClick()
         }
      }
      return super.onInterceptTouchEvent(ev)
   }
}
