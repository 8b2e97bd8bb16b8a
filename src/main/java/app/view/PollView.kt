package app.view

import cyber.ru.model.PollModel

/**
 * A screen that shows a poll PollPresenter loaded, or why it could not.
 */
interface PollView {
    fun showPoll(model: PollModel)
    fun showNetworkError()
    fun showInnerError()
}
