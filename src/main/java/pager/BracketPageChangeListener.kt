package pager

import androidx.viewpager.widget.ViewPager
import cyber.ru.ui.widget.TournamentBracketViewPager
import cyber.ru.ui.widget.TournamentBracketViewPager.Scroll

/**
 * Keeps the bracket pager's [TournamentBracketViewPager.scroll] and
 * [TournamentBracketViewPager.lastPosition] up to date: while a swipe moves, the direction is
 * RIGHT towards later rounds and LEFT back from the page it started on; once the pager is at rest
 * the current page becomes the start and the direction STAY.
 */
class BracketPageChangeListener(private val pager: TournamentBracketViewPager) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positionOffset == 0f) return
        pager.scroll = if (position < pager.lastPosition) Scroll.LEFT else Scroll.RIGHT
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            pager.lastPosition = pager.currentItem
            pager.scroll = Scroll.STAY
        }
    }
}
