/*
 * Passes a loaded rating result to the view, if one is attached.
 */
package app.presenter

import app.model.ResultModel

class RateModelForwarder(val presenter: RatingPresenter) : Function1<ResultModel, Unit> {

    override fun invoke(it: ResultModel) {
        presenter.view?.showRate(it)
    }
}
