/*
 * Ends the reset view's loading state before handing it the ResetModel; both steps are skipped
 * while view is null.
 */
package app.presenter

import app.model.ResetModel

class ModelSuccessHandler(
    private val presenter: PagePresenterHolder
) : Function1<ResetModel, Unit> {
    override fun invoke(model: ResetModel) {
        presenter.view?.onLoadingFinished()
        presenter.view?.onResetResult(model)
    }
}
