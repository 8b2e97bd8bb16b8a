package app.presenter

import android.annotation.SuppressLint
import api.ApiProvider
import app.common.recordException
import app.rx.ReactiveFactory
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.schedulers.Schedulers

/**
 * Saves favourites on the signed-in account: the map holds "add" and/or "delete", each a
 * comma-separated list of tag ids. Nothing is shown for the answer; a failure is only recorded.
 */
@SuppressLint("CheckResult")
class FavoritesPresenter(private val repository: ReactiveFactory?, private val provider: LifecycleProvider<*>) {

    private val api = ApiProvider()

    fun sendFavorites(map: HashMap<String, String>) {
        api.api.updateFavTags(map)
            .compose(provider.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .subscribe({}, { recordException(it) })
    }
}
