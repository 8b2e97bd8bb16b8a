/*
 * Ignores the response value and passes the stored ids and group flag to the view's showIds, if a
 * view exists.
 */
package app.presenter

import repository.ApiResponse

class SelectIdsAction(
    private val presenter: ImagePresenter,
    private val ids: ArrayList<Int>,
    private val isUseGroup: Boolean
) : Function1<ApiResponse, Unit> {
    override fun invoke(value: ApiResponse) {
        presenter.view?.showIds(ids, isUseGroup)
    }
}
