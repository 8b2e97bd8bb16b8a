package rating

import ui.feedback.ResultCallbacks

/**
 * The team rating screen as RatingPresenter drives it; onComplete and onError come from
 * ResultCallbacks.
 */
interface RatingContract : ResultCallbacks {
    fun showItems(items: List<RatingItem>)
    fun setProgressVisible(state: Boolean)
    fun setConnectionVisible(state: Boolean)
    fun initErrorHolder()
}
