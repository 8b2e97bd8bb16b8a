package app.presenter

import ads.CommentSource
import android.annotation.SuppressLint
import android.util.Log
import api.ApiProvider
import app.common.recordException
import app.utils.bindObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import lifecycle.LifecycleProvider
import logging.Logger2
import remote.ApiResponse
import repository.TagRepository
import views.TagView

@SuppressLint("CheckResult")
class TagListPresenter(
    val repository: TagRepository,
    val view: TagView,
    val provider: LifecycleProvider<*>
) {

    val api = ApiProvider()

    /**
     * Loading shows at once. It is hidden on success, on error, or when the request is disposed.
     */
    fun loadTags(params: HashMap<String, String>) {
        view.showLoading()
        bindObservable(
            api.api.getActiveStreams(params)
            .doOnNext(NullResponseCheck)
            .doOnDispose{ view.hideLoading() }
            .map { repository.toTags(it.data as List<*>) }
            .map(TagListConverter),
            provider
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        view.hideLoading()

                        // An empty result shows the empty state instead of an empty list.
                        if (it.isEmpty()) {
                            view.showEmpty()
                        } else {
                            view.showTags(it)
                        }
                    }, {
                        it.recordException()
                        Logger2.tag("AppError")
                        Logger2.e(Log.getStackTraceString(it))
                        view.hideLoading()
                        // Only unknown host and timeout count as network errors. An error response
                        // reaches the generic error.
                        if (it is UnknownHostException || it is SocketTimeoutException)
                            view.showNetworkError()
                        else
                            view.showError()
                    }
                )
    }

    object TagListConverter : Function1<List<*>, List<*>> {

        override fun invoke(p1: List<*>) = CommentSource.create(2, p1 as List<Any>)
    }

	/** Fails the stream when the response carries an error. */
    object NullResponseCheck : Function1<ApiResponse, Unit> {

        /**
         * The exception has no message, so it can only be told apart by where it is thrown.
         */
        override fun invoke(p1: ApiResponse) {
            if (p1.error != null) {
                throw RuntimeException()
            }
        }
    }
}
