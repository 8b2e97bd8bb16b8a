/*
 * Loads a poll by id from the REST API and shows it on the view, recording and logging any
 * failure. The constructor takes the same fragment as both view and lifecycle provider and keeps
 * it under the PollView and LifecycleProvider types. The request is bound to that lifecycle, runs
 * on the io scheduler and delivers on the main thread.
 */
package app.presenter

import android.annotation.SuppressLint
import android.util.Log
import api.ApiProvider
import app.common.recordException
import app.entity.PollEntity
import app.mapper.ModelMapper
import com.trello.rxlifecycle2.LifecycleProvider
import app.ui.FeedFragment as PollFragment
import app.view.PollView
import cyber.ru.model.PollModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import app.mapper.ModelMapper as PollRepository

@SuppressLint("CheckResult")
class PollPresenter(private val pollRepository: PollRepository, view: PollFragment, provider: PollFragment) {

    /**
     * This assignment compiles only because the fragment type implements PollView.
     */
    private val view: PollView = view

    private val provider: LifecycleProvider<*> = provider

    val api = ApiProvider()

    /**
     * A poll with null data emits nothing, so the view is neither updated nor shown an error.
     */
    fun loadPoll(id: Int) {
        api.api.getTypeInfo("poll", id)
                // a missing model becomes a placeholder that the filter below drops
                .map { response -> (response.data as PollEntity?)?.let { pollRepository.toModel(it) } ?: IllegalArgumentException() }
                .filter(PollModel::class.java::isInstance)
                .map(PollModel::class.java::cast)
                .compose(provider.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.showPoll(it) }, {
                    recordException(it)
                    Timber.tag("AppError")
                    Timber.d(Log.getStackTraceString(it))
                    // Network failures show the network error. All other failures show the inner
                    // error.
                    if (it is UnknownHostException || it is SocketTimeoutException) {
                        view.showNetworkError()
                    } else {
                        view.showInnerError()
                    }
                })
    }
}
