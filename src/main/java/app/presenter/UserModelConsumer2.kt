/*
 * Passes each mapped user model to the screen state's view through onUserUpdated.
 */
package app.presenter

import cyber.ru.model.UserModel

class UserModelConsumer2(private val screenState: ScreenState) : (UserModel) -> kotlin.Unit {
    override fun invoke(model: UserModel) {
        screenState.view.onUserUpdated(model)
    }
}
