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
import lifecycle.LifecycleSource
import logging.Logger
import retrofit2.HttpException
import view.ErrorView

/**
 * Subscriptions returned by subscribe are not kept.
 */
@SuppressLint("CheckResult")
class RatingPresenter3(
        private val repository: CommentSource,
        private val view: ErrorView,
    private val provider: LifecycleSource<*>
) {

    private val disposables = ApiProvider()

    fun loadRating(matchId: String?, videoId: String, holder: BaseViewHolder, g: FeedCommentsModel) {
        // fromCallable defers the work until subscription, so the repository call runs on the io
        // scheduler.
        Single.fromCallable { videoId }
                .flatMap { repository.getUserRating(matchId, it) }
                .map { it }
                .doFinally { view.hideLoading() }
                .bindTransformer(provider).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    holder.updateVotes(g)
                    // A rate of 0 means the user has not voted, so both like controls are hidden.
                    holder.likeVisible(it.rate != 0, it.rate != 0)
                }, {
                    it.recordException()
                    Logger.tag("AppError")
                    Logger.e(Log.getStackTraceString(it))
                    if (it is UnknownHostException || it is SocketTimeoutException) {
                        view.showNetworkError()
                    } else {
                        view.showError()
                    }
                })
    }

    fun vote(isLike: String, videoId: String, matchId: String?) {
        Single.fromCallable { videoId }
                .flatMap { contentId -> disposables.api.voteComment(isLike, contentId, matchId) }
                .map { response -> repository.toTestRateModel(response) ?: throw IllegalArgumentException() }
                .doFinally { view.hideLoading() }
                .bindTransformer(provider).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An auth failure reported in a successful response gets the same login prompt
                    // as an HTTP 401.
                    if (it.errorCode.equals("RATE_AUTH_FAILED")) {
                        view.showAuth(isLike)
                    } else {
                        view.showRating(it, null, isLike, null)
                    }
                }, {
                    it.recordException()
                    Logger.tag("AppError")
                    Logger.e(Log.getStackTraceString(it))
                    if (it is UnknownHostException || it is SocketTimeoutException) {
                        view.showNetworkError()
                    } else if (it is HttpException && it.code() == 401) {
                        view.showAuth(isLike)
                    } else {
                        view.showError()
                    }
                })
    }

}
