/*
 * Drives two custom views with hand-made touch events under Robolectric. The pager must neither
 * intercept nor consume a leftward swipe and must stay on page 0, while setting currentItem in
 * code still pages. The layout must report a click for a tap that wobbles less than 20 dp, and
 * none for a drag just past that. It must never intercept, so children keep their touches.
 */
package de.oblazo.strichliste.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * An empty attribute set, for the two-argument constructors that inflation uses.
     */
    private val attrs = Robolectric.buildAttributeSet().build()

    /**
     * Both times are now and y is fixed at 10, so only the action and x vary between events; the
     * meta state is 0.
     */
    private fun event(action: Int, x: Float) =
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 10f, 0)

    @Test
    fun pagerRefusesSwipesButPagesInCode() {
        val pager = NonSwipableViewPager(context, attrs)
        // Three blank pages give the pager somewhere to go, so staying on page 0 shows the swipe
        // was refused.
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, o: Any) = view === o
            override fun instantiateItem(container: ViewGroup, position: Int) = View(context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, o: Any) = container.removeView(o as View)
        }
        // 400 px wide, so a down at x 350 followed by moves to 10 is a long leftward swipe.
        pager.layout(0, 0, 400, 400)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            val e = event(action, if (action == MotionEvent.ACTION_DOWN) 350f else 10f)
            assertFalse(pager.onInterceptTouchEvent(e))
            assertFalse(pager.onTouchEvent(e))
        }
        assertEquals(0, pager.currentItem)
        pager.currentItem = 2
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun layoutClicksOnTapsOnlyAndLeavesTouchesToChildren() {
        val layout = TapAwareRelativeLayout(context, attrs)
        var clicks = 0
        layout.setOnClickListener { clicks++ }
        // Twenty dp in pixels; the moves below are set against it, half of it for the wobble and
        // one pixel past it for the drag.
        val slop = 20 * context.resources.displayMetrics.density
        // a tap with a small wobble
        assertFalse(layout.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 10f)))
        // Moves by half the distance, then the up returns to x 10, so the gesture still counts as
        // a tap.
        layout.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 10f + slop / 2))
        assertFalse(layout.onInterceptTouchEvent(event(MotionEvent.ACTION_UP, 10f)))
        assertEquals(1, clicks)
        // a drag past the slop
        layout.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 10f))
        // 11 + slop is one pixel more than 20 dp from the down at x 10, so the up that follows
        // must not add a click.
        layout.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 11f + slop))
        layout.onInterceptTouchEvent(event(MotionEvent.ACTION_UP, 10f))
        assertEquals(1, clicks)
    }
}
