package app.presenter

import cyber.ru.model.UserModel

/**
 * The screen UserPresenter.loadUser reports to: loading shown and hidden, the signed-in user, or
 * an offline or generic error.
 */
interface UserView {
    fun showLoading()
    fun hideLoading()
    fun showUser(model: UserModel)
    fun showOfflineError()
    fun showError()
}
