package ui.feedback

import app.analytics.Route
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
 /** A settings row asks the host to go to [route]; a host that has no such screen ignores it. */
 fun onNavigationRequested(route: Route) {}
 /** A settings toggle changed [setting], which the host applies (night mode restarts it). */
 fun onSettingsChosen(setting: app.ui.Settings) {}
}
