/*
 * Callbacks the presenter invokes on the main thread for rows, scrolling, loading and transition
 * states, and arrow visibility and labels.
 */
package app.calendar3

import ui.feedback.Direction

interface CalendarView2 {
    fun setArrowVisible(direction: Direction?, visible: Boolean)
    fun setLoading(direction: Direction?, loading: Boolean)
    fun scrollToPosition(position: Int)
    fun setArrowLabels(visible: Boolean, direction: Direction?, label: String?)
    fun showItems(list: List<Any>)
    fun setTransitioning(direction: Direction, transitioning: Boolean)
}
