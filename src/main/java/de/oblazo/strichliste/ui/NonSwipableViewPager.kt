/*
 * A ViewPager that neither intercepts nor handles touch events while swipeDisabled is true, which
 * is its state from construction, so pages do not change by swiping.
 */
package de.oblazo.strichliste.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * NonSwipableViewPager
 *
 * A view pager with swiping disabled by default
 */

class NonSwipableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

   private var swipeDisabled = true

   /**
    * Returning false here leaves the touch events to the child views inside the pages.
    */
   override fun onInterceptTouchEvent(event: MotionEvent) =
       swipeDisabled.not() && super.onInterceptTouchEvent(event)

   override fun onTouchEvent(event: MotionEvent) = swipeDisabled.not() && super.onTouchEvent(event)
}
