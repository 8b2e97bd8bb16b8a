/*
 * Runs rating requests for a view through RxJava. Each call wraps videoId in a Single, calls
 * api.rate on disposables and maps the response through repository.toTestRateModel. The request is
 * bound to the provider's lifecycle, runs on the io scheduler and delivers its result on the main
 * thread. doFinally hides loading after success, error or disposal. Failures are recorded, logged
 * under AppError and split into connection errors and other errors.
 */
package app.presenter

import ads.CommentSource
import android.annotation.SuppressLint
import android.util.Log
import api.ApiProvider
import app.common.recordException
import app.ui.items.BaseViewHolder
import app.model.FeedCommentsModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import com.trello.rxlifecycle2.LifecycleProvider
import timber.log.Timber
import retrofit2.HttpException
import app.view.ErrorView

/**
 * Lint's CheckResult warning is silenced because neither method keeps the Disposable returned by
 * subscribe.
 */
@SuppressLint("CheckResult")
class RatingPresenter3(
        val repository: CommentSource,
        val view: ErrorView,
    private val provider: LifecycleProvider<*>
) {

    val disposables = ApiProvider()

    /**
     * Calls rate with matchId (null becomes an empty string), videoId and "comment", then passes
     * the mapped model to onReplyResult together with holder and g.
     */
    fun loadRating(matchId: String?, videoId: String, holder: BaseViewHolder<*>, g: FeedCommentsModel?) {
        // Because fromCallable defers the rate call until subscription, the call runs on the io
        // scheduler set below.
        Single.fromCallable { videoId }
                .flatMap { disposables.api.rate(matchId.orEmpty(), it, "comment") }
                .map { repository.toTestRateModel(it) ?: throw IllegalArgumentException() }
                .doFinally { view.hideLoading() }
                .compose(provider.bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.onReplyResult(it, holder, matchId.orEmpty(), g)
                }, {
                    it.recordException()
                    Timber.tag("AppError")
                    Timber.e(Log.getStackTraceString(it))
                    // Only unknown-host and timeout failures count as connection errors.
                    if (it is UnknownHostException || it is SocketTimeoutException) {
                        view.showConnectionError()
                    } else {
                        view.showInnerError()
                    }
                })
    }

    /**
     * Sends isLike, videoId and matchId (null becomes an empty string) to rate. isLike is handed
     * back to the view on success and on a 401.
     */
    fun vote(isLike: String, videoId: String, matchId: String?) {
        Single.fromCallable { videoId }
                .flatMap { contentId -> disposables.api.rate(isLike, contentId, matchId.orEmpty()) }
                .map { response -> repository.toTestRateModel(response) ?: throw IllegalArgumentException() }
                .doFinally { view.hideLoading() }
                .compose(provider.bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A RATE_AUTH_FAILED code takes the same onVoteSelected path as an HTTP 401
                    // below.
                    if (it.errorCode.equals("RATE_AUTH_FAILED")) {
                        view.onVoteSelected(null, null, isLike)
                    } else {
                        view.onReplyResult(it, null, isLike, null)
                    }
                }, {
                    it.recordException()
                    Timber.tag("AppError")
                    Timber.e(Log.getStackTraceString(it))
                    if (it is UnknownHostException || it is SocketTimeoutException) {
                        view.showConnectionError()
                    } else if (it is HttpException && it.code() == 401) {
                        view.onVoteSelected(null, null, isLike)
                    } else {
                        view.showInnerError()
                    }
                })
    }

}
