/*
 * Loads one feed page for a source and moves the feed view through its loading, content and error
 * states.
 */
package app.presenter

import android.annotation.SuppressLint
import api.ApiProvider
import app.mapper.ModelMapper
import app.utils.AppUtils.Companion.bindObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.trello.rxlifecycle2.LifecycleProvider
import app.view.FeedView
import app.mapper.ModelMapper as FeedRepository

@SuppressLint("CheckResult")
class FeedLoader(
    val feedRepository: FeedRepository,
    val view: FeedView,
    val provider: LifecycleProvider<*>
) {
    /**
     * This ApiProvider is created per loader, and its api makes the network call.
     */
    val feedCache = ApiProvider()

    fun loadFeed(offset: Int, sourceId: String) {
        view.showLoading()
        // The request is bound to the lifecycle provider so that it ends with the screen. It is
        // mapped by ResponseToModel on the io scheduler, and its results and errors are delivered
        // on the main thread.
        bindObservable(
            feedCache.api.getTypeInfo(sourceId, offset).map(ResponseToModel(this)::invoke),
            provider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ModelDisplay(this)::invoke, ModelLoadErrorHandler(this)::invoke)
    }
}
