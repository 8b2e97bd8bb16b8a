package app.ui.layout

import android.content.res.Resources
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout

/**
 * Layout params for one hero icon in a side's row of picks or bans: every icon after the first is
 * set 4dp after the one before it. Both sides' rows are laid out the same way.
 */
object FlexLayoutParams {
    @JvmStatic
    fun create(index: Int, isRadiant: Boolean): FlexboxLayout.LayoutParams {
        val gap = (4 * Resources.getSystem().displayMetrics.density).toInt()
        return FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            if (index > 0) {
                marginStart = gap
            }
        }
    }
}
