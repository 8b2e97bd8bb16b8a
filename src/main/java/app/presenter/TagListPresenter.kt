/*
 * Loads active streams for the given query parameters, converts them to tags with ad places
 * inserted, and shows them in the tag view. A page indicator is shown before the request and
 * hidden on success, on failure or on disposal. A response that carries an error is turned into a
 * failure before any mapping, and the request is tied to the lifecycle provider.
 */
package app.presenter

import android.annotation.SuppressLint
import android.util.Log
import api.ApiProvider
import app.common.recordException
import app.utils.addAdPlaces
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import cyber.ru.net.response.ApiResponse
import repository.TagRepository
import timber.log.Timber
import views.TagView

@SuppressLint("CheckResult")
class TagListPresenter(
    val repository: TagRepository,
    val view: TagView,
    val provider: LifecycleProvider<*>
) {

    val api = ApiProvider()

    fun loadTags(params: HashMap<String, String>) {
        view.onPageShown()
        // The error check runs first, so toTags never sees the data of an error response.
        api.api.getActiveStreams(params)
            .doOnNext(NullResponseCheck::invoke)
            .doOnDispose{ view.onPageHidden() }
            .map { repository.toTags(it.data as List<*>) }
            .map(TagListConverter::invoke)
            .compose(provider.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        view.onPageHidden()

                        // Emptiness is checked after TagListConverter has added ad places.
                        if (it.isEmpty()) {
                            view.showEmptyState()
                        } else {
                            view.showStreams(it as List<Any>)
                        }
                    }, {
                        it.recordException()
                        Timber.tag("AppError")
                        Timber.e(Log.getStackTraceString(it))
                        view.onPageHidden()
                        // An unknown host or a socket timeout leads to onFirstLoad; any other
                        // error, including the one raised by NullResponseCheck, leads to onReady.
                        if (it is UnknownHostException || it is SocketTimeoutException)
                            view.onFirstLoad()
                        else
                            view.onReady()
                    }
                )
    }

    /**
     * Casts the tag list to List<Any> so that addAdPlaces can insert its ad entries.
     */
    object TagListConverter : Function1<List<*>, List<*>> {

        override fun invoke(p1: List<*>) = addAdPlaces(p1 as List<Any>, 2)
    }

	/** Fails the stream when the response carries an error. */
    object NullResponseCheck : Function1<ApiResponse<*>, Unit> {

        override fun invoke(p1: ApiResponse<*>) {
            // The thrown RuntimeException has no message or cause, so the error handler treats it
            // as a non-network failure.
            if (p1.error != null) {
                throw RuntimeException()
            }
        }
    }
}
