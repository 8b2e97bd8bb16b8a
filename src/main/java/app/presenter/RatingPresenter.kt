/*
 * Holds what rating requests need: a reactive factory, a lifecycle provider and an API provider,
 * plus a view that stays null until it is attached.
 */
package app.presenter

import android.annotation.SuppressLint
import api.ApiProvider
import app.rx.ReactiveFactory
import com.trello.rxlifecycle2.LifecycleProvider
import af.NotificationView
import af.NotificationView as RatingView

@SuppressLint("CheckResult")
class RatingPresenter(
    val repository: ReactiveFactory,
    val provider: LifecycleProvider<*>
) {

    val api = ApiProvider()
    var view: RatingView? = null
}
