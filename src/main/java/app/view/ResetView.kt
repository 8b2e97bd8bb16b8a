package app.view

import app.model.ResetModel

/**
 * The password-reset form as PagePresenterHolder drives it: the server's answer, an unknown
 * e-mail, the end of loading, or a connection or inner error.
 */
interface ResetView {
    fun onResetResult(model: ResetModel)
    fun showUserNotFound()
    fun onLoadingFinished()
    fun onConnectionError()
    fun onInnerError()
}
