/*
 * Provides the four pages of an intro ViewPager. instantiateItem inflates a layout chosen by
 * position and adds it to the container. The page view itself serves as the page's key object, so
 * isViewFromObject only has to compare the two for equality. destroyItem detaches the page and
 * then walks its view tree to drop references.
 */
package app.listdialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import de.oblazo.strichliste.R

class IntroPagerAdapter(ctx: Context) : PagerAdapter() {

  private val context = ctx
  private val inflater = ctx
    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

  override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    val view = `object` as View
    container.removeView(view)
    // Release drawable callbacks and child views of the removed page
    releaseViewTree(view)
  }

  /**
   * Walks the tree depth-first, clearing each background's drawable callback. Children are visited
   * before removeAllViews runs, because the loop reads them by index and would find none once the
   * group is emptied.
   */
  private fun releaseViewTree(view: View) {
    if (view.background != null) {
      view.background.callback = null
    }
    if (view is ViewGroup) {
      val count = view.childCount
      for (i in 0 until count) {
        releaseViewTree(view.getChildAt(i))
      }
      view.removeAllViews()
    }
  }

  override fun getCount() = 4

  override fun instantiateItem(container: ViewGroup, position: Int): Any {

    // Position 1 inflates intro_4 and position 3 inflates intro_1. Any position outside 0..3 falls
    // back to intro_0.
    val view = when (position) {
      0 -> inflater.inflate(R.layout.intro_0, container, false)
      1 -> inflater.inflate(R.layout.intro_4, container, false)
      2 -> inflater.inflate(R.layout.intro_2, container, false)
      3 -> inflater.inflate(R.layout.intro_1, container, false)
      else -> {
        inflater.inflate(R.layout.intro_0, container, false)
      }
    }




    container.addView(view)
    return view
  }

  override fun isViewFromObject(view: View, `object`: Any): Boolean {
    return view == `object`
  }
}
