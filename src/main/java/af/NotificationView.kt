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
}
