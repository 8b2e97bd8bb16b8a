package app.auth

import cyber.ru.model.UserModel

/**
 * What a sign-in form hears from UserPresenter while a login request runs: the start and end of
 * loading, the signed-in user, or the kind of failure.
 */
interface AuthCallbacks {
    fun onLoadingStarted()
    fun onLoadingFinished()
    fun onConnectionError()
    fun onInnerError()
    fun onUserLoaded(userModel: UserModel)
    /** The server's message for a rejected login or password. */
    fun onError(errorMessage: String?)
}
