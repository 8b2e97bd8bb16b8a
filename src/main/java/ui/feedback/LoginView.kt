package ui.feedback

import cyber.ru.model.UserModel

/**
 * View side of login: the email is read from it, and user results are pushed to it.
 */
interface LoginView {
 fun getEmail(): String
 fun showLoading()
 fun showError(message: String)
 fun onBack()
 fun onUserLoaded(user: UserModel)
 fun onUserUpdated(user: UserModel)
 fun hideLoading()
}
