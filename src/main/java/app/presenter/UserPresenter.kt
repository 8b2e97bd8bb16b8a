/*
 * Signs a user in two ways and reports the result: loadUser calls loginWithGoogle and updates a
 * UserView with loading states, while loginByEmail calls login and reports through AuthCallbacks.
 * Each chain checks the response for an error, maps it to a user model through the repository,
 * runs on the IO scheduler, delivers on the main thread and ends with the lifecycle provider. Both
 * view and callbacks are set from outside, and calls to them are skipped while they are null.
 */
package app.presenter

import android.annotation.SuppressLint
import android.util.Log
import api.ApiProvider
import app.auth.AuthCallbacks
import app.common.recordException
import app.entity.UserEntity
import app.rx.ReactiveFactory
import com.trello.rxlifecycle2.LifecycleProvider
import cyber.ru.exceptions.InvalidateException
import cyber.ru.exceptions.InnerException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import cyber.ru.net.response.ApiResponse
import timber.log.Timber as Logger2
import app.entity.UserEntity as UserResponse

@SuppressLint("CheckResult")
class UserPresenter(val repository: ReactiveFactory, val provider: LifecycleProvider<out Any>) {
    var view: UserView? = null
    var callbacks: AuthCallbacks? = null
    val api = ApiProvider()
    /**
     * Logs the server's error message before throwing, so the message reaches the log even though
     * the user only sees a generic error.
     */
    object LoggingErrorCheck : (ApiResponse<*>) -> Unit {
        override fun invoke(element: ApiResponse<*>) {
            if(element.error() != null) {
                Logger2.tag("AppError")
                Logger2.e(element.error()!!.message)
                throw InnerException()
            }
        }
    }
    fun loadUser(id: String, tab: String) {
        view?.showLoading()
        api.api.loginWithGoogle(id, tab)
                .doOnNext(LoggingErrorCheck::invoke) //error check
                .map {
                    // Google sign-in reads the user from body(), while email sign-in reads it from
                    // data.
                    repository.toUserModel(it.body() as UserResponse)
                }//convert
                .doOnDispose { view?.hideLoading() }
                .compose(provider.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({model ->
                    view?.hideLoading()
                    view?.showUser(model) //attach
                }, { throwable ->
                    recordException(throwable)
                    Logger2.tag("AppError")
                    Logger2.e(Log.getStackTraceString(throwable))
                    // The loader is hidden before the error is shown, matching the success path
                    // and the disposal hook.
                    view?.hideLoading()
                    if (throwable is UnknownHostException || throwable is SocketTimeoutException) {
                        view?.showOfflineError()
                    } else {
                        view?.showError()
                    }
                })
    }

    /**
     * Email sign-in (remember_me=1). A rejected login or password shows the server's message, an
     * unreachable server the connection error, anything else the inner error.
     */
    fun loginByEmail(login: String, password: String) {
        callbacks?.onLoadingStarted()
        api.api.login(login, password, 1)
                .doOnNext(LoginResponseCheck()::invoke)
                .map { repository.toUserModel(it.data as UserEntity) }
                .compose(provider.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model ->
                    callbacks?.onLoadingFinished()
                    callbacks?.onUserLoaded(model)
                }, { throwable ->
                    recordException(throwable)
                    Logger2.tag("AppError")
                    Logger2.e(Log.getStackTraceString(throwable))
                    callbacks?.onLoadingFinished()
                    // Network failures are checked first, InvalidateException passes its own
                    // message, and every other throwable gets the inner error.
                    when (throwable) {
                        is UnknownHostException, is SocketTimeoutException -> callbacks?.onConnectionError()
                        is InvalidateException -> callbacks?.onError(throwable.message)
                        else -> callbacks?.onInnerError()
                    }
                })
    }
}
