package app.presenter

import android.annotation.SuppressLint
import android.util.Log
import api.ApiProvider
import app.common.composeWithLifecycle
import app.log.Logger2
import app.mapper.ModelMapper
import app.model.PollVotedOnWebModel
import app.utils.reportError
import app.view.PollItemListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@SuppressLint("CheckResult")
class ItemLoadPresenter(val repository: ModelMapper,
                        val view: PollItemListener,
                        val provider: pb.b_2<*>) {

    val requests = ApiProvider()

    /**
     * Shows the user's stored vote for surveyId at this list position. If no positive variant id
     * comes back, showUserVote is never called.
     */
    fun updateItem(surveyId: Int, position: Int) {
        requests
            .service
            .getUserVote(surveyId)
            // Map to only items with id > 0
            .filter(PositiveCountFilter)
            .map { next -> PollVotedOnWebModel(next.userVariantId) }
            .composeWithLifecycle<PollVotedOnWebModel>(provider)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showUserVote(surveyId, it.userVariantId, position) },
                { e ->
                    reportError(e)
                    Logger2.tag("AppError")
                    Logger2.error(Log.getStackTraceString(e))
                    // Only unknown host and socket timeout count as network errors. Every other
                    // failure, including HTTP errors, shows the generic error.
                    if(e is UnknownHostException || e is SocketTimeoutException)
                        view.showNetworkError()
                    else view.showError()
                })
    }
}
