/*
 * When a UserModel loads, it hides progress and then shows the user on the presenter's view, if
 * there is one.
 */
package app.presenter

import cyber.ru.model.UserModel

class ModelHandler(private val presenter: UserPresenter) : (UserModel) -> Unit {
    override fun invoke(model: UserModel) {
        presenter.view?.hideProgress()
        presenter.view?.showUser(model)
    }
}
