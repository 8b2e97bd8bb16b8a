package app.presenter

import api.ApiProvider
import app.common.recordException
import app.rx.ReactiveFactory as ModelMapper
import app.ui.ProfileFragment
import app.view.ProfileView
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Screen State that describe main necessary components needed for this Screen
 */
class ScreenState(view: ProfileFragment, provider: ProfileFragment) {
    /**
     * One fragment fills both view and provider. Only view can be reassigned later.
     */
    var view : ProfileView = view
    val provider: LifecycleProvider<*> = provider
    val requests = ApiProvider()
    val mapper = ModelMapper(18)
    val disposables = CompositeDisposable()

    /**
     * The signed-in user's profile from the server, handed to the view; on a failure the stored
     * user stays as it is.
     */
    fun fetchProfile() {
        disposables.add(requests.api.getUserProfile()
            .map(UserEntityMapper(this)::invoke)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserModelConsumer2(this)::invoke, { recordException(it) }))
    }
}
