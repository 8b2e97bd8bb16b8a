package app.presenter

import android.annotation.SuppressLint
import api.ApiProvider
import factory.ReactiveFactory
import com.trello.rxlifecycle2.LifecycleProvider
import views.RatingView

@SuppressLint("CheckResult")
class RatingPresenter(
    val repository: ReactiveFactory,
    val provider: LifecycleProvider<*>
) {

    val api = ApiProvider()
    /**
     * Null until a view attaches. The handlers call it only through safe calls.
     */
    var view: RatingView? = null
}
