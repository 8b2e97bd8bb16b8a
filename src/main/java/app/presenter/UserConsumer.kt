package app.presenter

import cyber.ru.model.UserModel

private class UserConsumer(private val presenter: UserPresenter): (UserModel) -> Unit {
    override fun invoke(model: UserModel) {
        // The success path clears progress; ErrorHandler and PresenterErrorHandler clear it on
        // failure.
        presenter.view?.hideProgress()
        presenter.view?.showUser(model)
    }

}
