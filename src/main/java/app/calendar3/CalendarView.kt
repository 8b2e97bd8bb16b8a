/*
 * Declares what a calendar screen offers: clearing and refreshing days, replacing one ad by id,
 * toggling ads, scrolling to today or a picked date, paging, and reporting position.
 */
package app.calendar3

import ui.feedback.Direction
import app.model.NativeAdModel

interface CalendarView {
    fun clearDays()
    fun showAd(adId: String, newItem: NativeAdModel)
    fun refresh()
    fun scrollToToday()
    fun loadMore(direction: Direction)
    fun selectDate(year: Int, month: Int, day: Int)
    fun getCurrentPosition(): Int
    fun showAds()
    fun hideAds()
}
