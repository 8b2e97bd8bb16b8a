/*
 * Delivers sent feedback to ChatListPresenter's view, hiding the loading state before calling
 * onFeedbackSent.
 */
package app.presenter

import app.model.FeedbackModel

class ModelBinder(private val presenter: ChatListPresenter) : Function1<FeedbackModel, Unit> {
    override fun invoke(feedback: FeedbackModel) {
        presenter.view.hideLoading()
        presenter.view.onFeedbackSent(feedback)
    }
}
