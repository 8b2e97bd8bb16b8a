package rating

import android.util.Log
import api.ApiProvider
import app.common.recordException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class RatingPresenter(private val view: RatingContract) {

    private val repository = ApiProvider()
    private val transformer = RatingTransformer()
    private val disposables = CompositeDisposable()

    fun loadRating() {
        // subscribeOn moves the request and both maps to io; observeOn delivers results on main.
        disposables.add(repository.api.getRating()
            .map(transformer::transform)
            .map(::transformToRatingItem)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs on the thread calling loadRating before the request starts, resetting
                // loading and network-error state.
                view.setLoading(true)
                view.setNetworkError(false)
                view.showError()
            }
            .doAfterTerminate { view.setLoading(false) }
            .subscribe(view::onRatingList) {
                it.recordException()
                val logger = fh.a_2.a
                logger.f("AppError")
                logger.b(Log.getStackTraceString(it))
                // Only lookup failures and timeouts count as network errors; anything else shows
                // the generic error.
                if (it is UnknownHostException || it is SocketTimeoutException) {
                    view.setNetworkError(true)
                } else {
                    view.showError()
                }
            })
    }

    /**
     * Row order is fixed: header, points row, then teams in transformer order.
     */
    private fun transformToRatingItem(ratingModel: RatingModel): List<RatingItem> = mutableListOf<RatingItem>(
        HeaderItem(),
        PointsItem(ratingModel.pointsLeft, ratingModel.updateTime)
    ).apply {
        addAll(ratingModel.teamList)
    }
}
