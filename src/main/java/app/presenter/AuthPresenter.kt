/*
 * Holds the repository, the view imported as AuthView, and a lifecycle provider, and creates its
 * own ApiProvider; LoadErrorHandler and ModelConsumer report to this view.
 */
package app.presenter

import af.SplashView
import android.annotation.SuppressLint
import api.ApiProvider
import app.rx.ReactiveFactory
import com.trello.rxlifecycle2.LifecycleProvider
import af.SplashView as AuthView

@SuppressLint("CheckResult")
class AuthPresenter(
    val repository: ReactiveFactory,
    val view: AuthView,
    private val provider: LifecycleProvider<*>
) {
    private val api = ApiProvider()
}
