package af

import app.model.ResultModel

/**
 * The push settings screen as the view of its subscribe requests: a subscription done, push
 * turned off on the server, or the master switch to be turned back (after a failure).
 */
interface NotificationView {
    fun onEmpty()
    fun onModelUpdated(model: ResultModel)
    fun onToggleRequested()
    fun reloadSettings()
    fun toggleAllSwitch()

    // The names RateModelForwarder and RateErrorHandler call these by (NetworkErrorHandler4 makes
    // the same choice: a lost connection turns the master switch back, any other failure reloads).
    fun showRate(model: ResultModel) = onModelUpdated(model)
    fun showNetworkError() = toggleAllSwitch()
    fun showError() = reloadSettings()
}
