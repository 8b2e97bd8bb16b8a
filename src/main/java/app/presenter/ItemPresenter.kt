/*
 * Sends a poll vote through the API and gives the mapped model to the view, as a full item through
 * loadAndShow or into an existing PollViewHolder through loadAndBind. Both calls run the request
 * on the IO scheduler, switch to the main thread for view calls, and stop when the lifecycle
 * provider ends. Failures from either call go to one handler that logs them and shows a network
 * error or a general error.
 */
package app.presenter

import android.annotation.SuppressLint
import android.util.Log
import api.ApiProvider
import app.common.recordException
import app.ui.items.PollViewHolder
import com.trello.rxlifecycle2.LifecycleProvider
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Subscriptions are not stored, so bindToLifecycle is what ends them.
 */
@SuppressLint("CheckResult")
class ItemPresenter(private val mapper: ItemMapper, private val view: PollVoteListener, private val provider: LifecycleProvider<out Any>)
    : PollVoteHandler {
    private val disposables = ApiProvider()
    private fun errorHandler(throwable: Throwable) {
        recordException(throwable)
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(throwable))
        // Only failed host lookups and timeouts count as network errors, and HTTP failures show
        // the general error.
        if (throwable is UnknownHostException || throwable is SocketTimeoutException) {
            view.showNetworkError()
        } else {
            view.showError()
        }
    }

    override fun loadAndShow(id: Int, variant: Int, itemPosition: Int) {

        disposables.api.votePoll(id, variant)
                .map(mapper::toModel)
                .compose(provider.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({model ->
                    view.showItem(model, variant, itemPosition)
                }, ::errorHandler)
    }

    override fun loadAndBind(voteId: Int, variant: Int, holder: PollViewHolder, itemPosition: Int) {
        disposables.api.votePoll(voteId, variant)
                .map(mapper::toModel) //convert
                .compose(provider.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({model ->
                    view.bindItem(model, holder, variant) //attach
                }, ::errorHandler)

    }
}
