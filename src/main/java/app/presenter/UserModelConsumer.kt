/*
 * Hides the user view's loading indicator, then shows the received UserModel; both steps are
 * skipped when view is null.
 */
package app.presenter

import cyber.ru.model.UserModel

class UserModelConsumer(private val presenter: UserPresenter) : Function1<UserModel, Unit> {
    override fun invoke(it: UserModel) {
        presenter.view?.hideLoading()
        presenter.view?.showUser(it)
    }
}
