package af

import app.model.NotificationModel

/**
 * The main screen as NotificationsPresenter's view: it shows the service notices as dialogs.
 */
interface NewsFragment {
    fun showNotificationDialogs(list: List<NotificationModel>)
}
