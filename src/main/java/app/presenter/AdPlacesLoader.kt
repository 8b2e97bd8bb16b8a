/*
 * Loads a tag feed from the API for a category and subcategory, maps each entity to a model and
 * passes the list through addAdPlaces before handing it to a FeedListView. The request and mapping
 * run on the IO scheduler, and results are delivered on the main thread. The stream is bound to
 * the given lifecycle, so it is cut off when that lifecycle ends. The loading state is shown
 * before the call and hidden in both the success and the error callback.
 */
package app.presenter

import android.annotation.SuppressLint
import android.util.Log
import api.ApiProvider
import app.common.recordException
import app.entity.BaseEntity
import app.mapper.ModelMapper
import app.utils.addAdPlaces
import app.view.FeedListView
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import timber.log.Timber
import java.net.UnknownHostException

@SuppressLint("CheckResult")
class AdPlacesLoader constructor(
    private val provider: LifecycleProvider<*>,
    private var view: FeedListView
)  {

    private val apiClient = ApiProvider()
    private val modelMapper = ModelMapper()

    fun loadPlaces(categoryId: Int, subCategoryId: Int, serverTime: Long) {
        view.showLoadingState()
        apiClient
            .api
            .getTagFeed(subCategoryId, categoryId, serverTime)
            .map { response ->
                (response.data as List<BaseEntity>).mapNotNull { modelMapper.toModel(it) }
            }
            .map {
                // The list arriving here no longer holds entries for which ModelMapper returned
                // null.
                addAdPlaces(it, 5)
            }
            .doOnDispose {
            }
            .compose(provider.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.hideLoadingState()
                // The emptiness test runs on the list after addAdPlaces, not on the raw response.
                if (it.isEmpty()) {
                    view.onFeedEmpty()
                } else {
                    view.showFeed(it)
                }
            }, {
                it.recordException()
                Timber.tag("AppError")
                Timber.e(Log.getStackTraceString(it))
                view.hideLoadingState()
                // Host lookup failures and socket timeouts count as connection errors. Any other
                // failure, including data that fails the list cast, goes to onError.
                when (it) {
                    is UnknownHostException, is SocketTimeoutException -> {
                        view.onConnectionError()
                    }
                    else -> {
                        view.onError()
                    }
                }
            })
    }

}
