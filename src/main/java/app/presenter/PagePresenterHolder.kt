/*
 * Sends a password-restore request for a login and routes the outcome to the ResetView held in
 * view. Success answers are mapped by ResponseMapper and shown by ModelSuccessHandler; thrown
 * failures go to RequestErrorHandler.
 */
package app.presenter

import android.annotation.SuppressLint
import api.ApiProvider
import app.rx.ReactiveFactory
import app.view.ResetView
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class PagePresenterHolder(
    private val repository: ReactiveFactory?,
    val provider: LifecycleProvider<*>,
) {
    val disposables = ApiProvider()
    /**
     * Stays null until set, and while it is null every result is dropped by the safe calls.
     */
    var view: ResetView? = null

    /** Asks the server to send a new password to [login]; an error answer means no such user. */
    fun reset(login: String) {
        disposables.api.restorePassword(login)
            .compose(provider.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.error != null) {
                    view?.onLoadingFinished()
                    view?.showUserNotFound()
                } else {
                    // ResponseMapper builds the ResetModel, then ModelSuccessHandler ends loading
                    // and shows it.
                    ModelSuccessHandler(this)(ResponseMapper(this)(response))
                }
            }, RequestErrorHandler(this)::invoke)
    }
}
