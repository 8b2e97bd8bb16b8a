/*
 * Draws one dot a page of a ViewPager and fades every dot but the current one. setViewPager
 * rebuilds the dots from the adapter's count, marks the pager's current page, then registers a
 * listener so later page changes call select.
 */
package cyber.ru.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots, one a page of the pager given to [setViewPager]; the current page's dot is
 * opaque, the others faded.
 */
class PagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setViewPager(pager: ViewPager) {
        // No adapter gives zero dots, and select then has nothing to mark.
        val count = pager.adapter?.count ?: 0
        // 8dp in pixels: at density 2 each dot is 16px square with 8px margins left and right.
        val size = (8 * resources.displayMetrics.density).toInt()
        removeAllViews()
        for (i in 0 until count) {
            val dot = View(context)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(currentTextColor())
            }
            addView(dot, LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        select(pager.currentItem)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).alpha = if (i == position) 1f else 0.3f
        }
    }

    private fun currentTextColor(): Int {
        val typedArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
        val color = typedArray.getColor(0, 0xFF888888.toInt())
        // The TypedArray must be recycled; grey is used when the theme lacks textColorPrimary.
        typedArray.recycle()
        return color
    }
}
