package app.presenter

import app.view.SignUpView
import android.annotation.SuppressLint
import api.ApiProvider
import app.rx.ReactiveFactory
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.view.SignUpView as SettingsView

@SuppressLint("CheckResult")
class SettingsPresenter(
    val repository: ReactiveFactory,
    private val provider: LifecycleProvider<*>
) {
    /**
     * Nullable view; ErrorDispatcher uses safe calls on it.
     */
    var view: SettingsView? = null
    private val api = ApiProvider()

    /**
     * Registers the account (the server checks the e-mail, the nick and that the passwords match)
     * and signs the user in with it.
     */
    fun onSubmit(login: String, password: String, nick: String, confirmPassword: String) {
        view?.showProgress()
        api.api.register(login, nick, password, confirmPassword)
            .doOnNext(ErrorCodeMapper::invoke)
            .map(ResultMapper(this)::invoke)
            .compose(provider.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserModelHandler(this)::invoke, ErrorDispatcher(this)::invoke)
    }
}
