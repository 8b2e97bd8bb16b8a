/*
 * Loads the rating from the API, turns it into display rows, and drives the view's progress,
 * connection and error states. Work runs on the IO scheduler and results arrive on the main
 * thread.
 */
package rating

import android.util.Log
import android.view.View
import api.ApiProvider
import app.common.ShareHelper
import app.common.recordException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import ui.feedback.ResultCallbacks
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class RatingPresenter(private val view: RatingContract) {

    private val repository = ApiProvider()
    private val transformer = RatingTransformer()
    /**
     * Holds the load subscription; the owner is expected to clear it.
     */
    val disposables = CompositeDisposable()

    /**
     * Data flow: entity, then RatingModel via the transformer, then the flat row list, then
     * view.showItems.
     */
    fun loadRating() {
        disposables.add(repository.api.getRating()
            .map(transformer::transform)
            .map(::transformToRatingItem)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Each load starts by showing progress, hiding the connection message and
                // resetting the error holder.
                view.setProgressVisible(true)
                view.setConnectionVisible(false)
                view.initErrorHolder()
            }
            .doAfterTerminate { view.setProgressVisible(false) }
            .subscribe(view::showItems) {
                // Every failure is recorded and logged under the AppError tag before the view is
                // told.
                it.recordException()
                val logger = Timber.Forest
                logger.tag("AppError")
                logger.e(Log.getStackTraceString(it))
                // DNS failures and timeouts show the connection message. Any other error goes to
                // onError.
                if (it is UnknownHostException || it is SocketTimeoutException) {
                    view.setConnectionVisible(true)
                } else {
                    view.onError(it)
                }
            })
    }

    fun shareRating(view: View, callbacks: ResultCallbacks) = ShareHelper.share(view, callbacks)

    /**
     * Row order is header, points, then teams. For example, three teams give five rows.
     */
    private fun transformToRatingItem(ratingModel: RatingModel): List<RatingItem> = mutableListOf<RatingItem>(
        HeaderItem(),
        PointsItem(ratingModel.pointsLeft, ratingModel.updateTime)
    ).apply {
        addAll(ratingModel.teamList)
    }

    /** When the rating request goes away, its progress is hidden. */
    @JvmField val viewState = app.presenter.RequestState { view.setProgressVisible(false) }
}
