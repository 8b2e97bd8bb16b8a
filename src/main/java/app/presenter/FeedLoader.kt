package app.presenter

import android.annotation.SuppressLint
import app.query.ApiServiceHolder
import app.utils.bindObservable
import feed.FeedRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lifecycle.LifecycleProvider
import views.FeedView

@SuppressLint("CheckResult")
class FeedLoader(
    val feedRepository: FeedRepository,
    val view: FeedView,
    val provider: LifecycleProvider<*>
) {
    val feedCache = ApiServiceHolder()

    /**
     * The offset pages through the feed given by sourceId.
     */
    fun loadFeed(offset: Int, sourceId: String) {
        view.showLoading()
        // Set before the request so its response parses as this sourceId. A later call with
        // another sourceId overwrites it.
        feedCache.serializer.feedType = sourceId
        bindObservable(
            feedCache.api.getTypeInfo(sourceId, offset).map(ResponseToModel(this)),
            provider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FlowableMapWrapper(ModelDisplay(this)), MappedDelegate(LoadErrorHandler3(this)))
    }
}
