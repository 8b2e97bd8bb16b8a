/*
 * Adapts ViewPager page changes to one optional lambda that receives the newly selected page
 * index; scroll events are ignored.
 */
package app.common

import androidx.viewpager.widget.ViewPager

class PageChangeListener : ViewPager.OnPageChangeListener {

    var pageSelectedListener: ((Int) -> Unit)? = null

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        pageSelectedListener?.invoke(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
