package app.presenter

import cyber.ru.model.UserModel

class UserModelHandler(val presenter: SettingsPresenter) : Function1<UserModel, Unit> {

    override fun invoke(projectRequest: UserModel) {
        // Loading is hidden before the user is shown. Both calls are skipped while no view is
        // attached.
        presenter.view?.hideProgress()
        presenter.view?.onRegistrationSuccess(projectRequest)
    }
}
