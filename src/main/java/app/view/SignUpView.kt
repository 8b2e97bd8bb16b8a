package app.view

import cyber.ru.model.UserModel

/**
 * The registration form as SettingsPresenter drives it: progress, the field errors the server
 * names, a generic error, and the registered user.
 */
interface SignUpView {
    fun showProgress()
    fun hideProgress()
    fun showEmailError(error: String)
    fun showPasswordError(error: String)
    fun showNickError(error: String)
    fun showInnerError()
    fun onRegistrationSuccess(user: UserModel)
    fun refresh()
}
