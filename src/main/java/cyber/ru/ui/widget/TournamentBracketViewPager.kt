package cyber.ru.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager of bracket columns. It carries which way the current swipe goes ([scroll]) and the
 * page it started from ([lastPosition]); its page-change listener keeps both up to date, and the
 * bracket screen reads them to resize neighbouring columns while swiping.
 */
class TournamentBracketViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /** Direction of the swipe under way: STAY at rest, RIGHT towards later rounds, LEFT back. */
    enum class Scroll { STAY, LEFT, RIGHT }

    var scroll: Scroll = Scroll.STAY

    var lastPosition: Int = 0
}
