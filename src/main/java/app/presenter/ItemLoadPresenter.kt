/*
 * Refreshes one poll item with the option the user voted for on the server. updateItem asks for
 * the user's poll status and drops statuses whose variant id is not positive. It then reports the
 * id with the item's position to the PollItemListener, running on io, delivering on the main
 * thread and bound to the lifecycle.
 */
package app.presenter

import android.annotation.SuppressLint
import android.util.Log
import api.ApiProvider
import app.mapper.ModelMapper
import app.model.PollVotedOnWebModel
import app.common.recordException
import app.view.PollItemListener
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import timber.log.Timber

@SuppressLint("CheckResult")
class ItemLoadPresenter(val repository: ModelMapper,
                        val view: PollItemListener,
                        val provider: LifecycleProvider<*>) {

    val requests = ApiProvider()

    fun updateItem(surveyId: Int, position: Int) {
        requests
            .api
            .getPollUserStatus(surveyId)
            // Map to only items with id > 0
            .filter(PositiveCountFilter)
            .map { next -> PollVotedOnWebModel(next.userVariantId) }
            .compose(provider.bindToLifecycle<PollVotedOnWebModel>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // When the filter drops the status, neither callback runs; for example, a
                // userVariantId of 0 leaves the item as it is.
                view.onPollVoteUpdated(surveyId, it.userVariantId, position) },
                { e ->
                    recordException(e)
                    // A Timber tag applies only to the next log call, so it has to come just
                    // before Timber.e.
                    Timber.tag("AppError")
                    Timber.e(Log.getStackTraceString(e))
                    if(e is UnknownHostException || e is SocketTimeoutException)
                        view.onConnectionError()
                    else view.onServerError()
                })
    }
}
