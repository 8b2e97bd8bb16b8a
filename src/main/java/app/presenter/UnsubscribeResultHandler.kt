package app.presenter

import app.model.ResultModel

/**
 * The answer to turning push off goes to the view; nothing happens without a view.
 */
class UnsubscribeResultHandler(private val presenter: RatingPresenter) : (ResultModel) -> Unit {
    override fun invoke(model: ResultModel) {
        presenter.view?.onModelUpdated(model)
    }
}
