package app.presenter

import android.annotation.SuppressLint
import android.util.Log
import cyber.ru.exceptions.InnerException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@SuppressLint("CheckResult")
class UserPresenter(private val repository: ReactiveFactory, private val provider: LifecycleProvider<out Any>) {
    var view: UserView? = null
    private val api = ApiProvider()
    /**
     * The server's message is logged before the stream fails, because the subscriber only receives
     * a bare InnerException.
     */
    object LoggingErrorCheck : (ApiResponse) -> Unit {
        override fun invoke(element: ApiResponse) {
            if(element.error() != null) {
                Logger2.tag("AppError")
                Logger2.error(element.error()!!.message())
                throw InnerException()
            }
        }
    }
    fun loadUser(id: String, tab: String) {
        view?.showLoading()
        // Loading is shown before subscribing. hideLoading runs on success, on error and when the
        // lifecycle disposes the request.
        api.api.getUser(id, tab)
                .doOnNext(LoggingErrorCheck) //error check
                .map {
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
                    Logger2.error(Log.getStackTraceString(throwable))
                    view?.hideLoading()
                    // A server error raised by LoggingErrorCheck falls to the generic error, not
                    // the offline one.
                    if (throwable is UnknownHostException || throwable is SocketTimeoutException) {
                        view?.showOfflineError()
                    } else {
                        view?.showError()
                    }
                })
    }
}
