/*
 * Shows a list of favorites in TagSearchPresenter's view; the model type is imported under the
 * alias FeedbackModel.
 */
package app.presenter

import app.model.NewFavoritesModel as FeedbackModel

class ModelListHandler(private val presenter: TagSearchPresenter) : Function1<List<FeedbackModel>, Unit> {
    override fun invoke(it: List<FeedbackModel>) {
        presenter.view.showModels(it)
    }
}
