package app.view

import cyber.ru.model.UserModel

/** The profile tab as ScreenState and the settings' logout row drive it. */
interface ProfileView {
    fun onLogout()
    fun onUserUpdated(model: UserModel)
}
