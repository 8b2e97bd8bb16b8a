package app.presenter

import cyber.ru.model.UserModel

/**
 * The screen UserPresenter.loadUser and the user handlers report to: loading shown and hidden,
 * the signed-in user, or an offline, invalid-data or generic error.
 */
interface UserView {
    fun showLoading()
    fun hideLoading()
    fun showUser(model: UserModel)
    fun showOfflineError()
    fun showError()

    /** hideLoading, as ErrorHandler, ModelHandler and PresenterErrorHandler2 call it. */
    fun hideProgress() = hideLoading()

    /** ErrorHandler's name for the offline error (unknown host or timeout). */
    fun showNoConnection() = showOfflineError()

    /** Invalid data (InvalidateException): the exception's own message is shown. */
    fun showInvalidData(message: String?)
}
