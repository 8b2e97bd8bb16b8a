/*
 * Turns a notices response into NotificationModels, and the list it returns is what
 * onNotificationsLoaded hands to the view's dialogs. onDisposed only writes a log line.
 */
package app.presenter

import af.NewsFragment
import api3.SportsClient
import app.entity.NotificationEntity
import app.model.NotificationModel
import com.trello.rxlifecycle2.LifecycleProvider
import cyber.ru.net.response.ApiResponse
import timber.log.Timber

/**
 * The service notices (block, update, info) of the app's config file, shown by the view as
 * dialogs.
 */
class NotificationsPresenter(val view: NewsFragment, private val provider: LifecycleProvider<*>) {
    val repository = SportsClient()

    /**
     * A response without data maps to an empty list. Each entity keeps its type, block, build
     * range and text.
     */
    fun mapNotifications(response: ApiResponse<List<NotificationEntity>>): List<NotificationModel> =
        response.data.orEmpty().map { NotificationModel(it.type, it.block, it.buildFrom, it.buildTo, it.text) }

    fun onNotificationsLoaded(notifications: List<NotificationModel>) {
        view.showNotificationDialogs(notifications)
    }

    fun onDisposed() {
        // Timber.tag applies only to the next Timber call, so it must stay directly before d.
        Timber.tag("AppLog").d("%s is unsubscribe", NotificationsPresenter::class.java.name)
    }
}
