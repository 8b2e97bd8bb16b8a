/*
 * Ends the loading state, then passes the loaded user to the callbacks, if any are set.
 */
package app.presenter

import cyber.ru.model.UserModel

class UserConsumer(private val presenter: UserPresenter): (UserModel) -> Unit {
    override fun invoke(model: UserModel) {
        presenter.callbacks?.onLoadingFinished()
        presenter.callbacks?.onUserLoaded(model)
    }

}
