package app.presenter

import android.annotation.SuppressLint
import android.util.Log
import api.Api
import app.common.recordException
import app.entity.PollEntity
import app.query.ApiServiceHolder
import app.lifecycle.LifecycleProvider
import app.repository.PollRepository
import app.ui.PollFragment
import app.utils.bindObservable
import app.view.PollView
import cyber.ru.custom.FeedSerializer
import cyber.ru.model.PollModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@SuppressLint("CheckResult")
class PollPresenter(private val pollRepository: PollRepository, view: PollFragment, provider: PollFragment) {

    /**
     * PollFragment is stored both as PollView and as LifecycleProvider, so it has to implement
     * both.
     */
    private val view: PollView = view

    private val provider: LifecycleProvider<*> = provider

    val api = ApiServiceHolder()

    /**
     * When the mapped model is null, nothing reaches showPoll and no error is shown. No loading
     * state is shown for this load.
     */
    fun loadPoll(id: Int) {
        (api.secondary as FeedSerializer).type = "poll"
        (api.primary as Api).getTypeInfo("poll", id)
                // a missing model becomes a placeholder that the filter below drops
                .map { response -> pollRepository.toModel(response.data as PollEntity?) ?: IllegalArgumentException() }
                .filter(PollModel::class.java::isInstance)
                .map(PollModel::class.java::cast)
                .bindObservable(provider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.showPoll(it) }, {
                    recordException(it)
                    Timber.tag("AppError")
                    Timber.d(Log.getStackTraceString(it))
                    // Network failures call view.onStart() instead of showing an error. All other
                    // failures show the inner error.
                    if (it is UnknownHostException || it is SocketTimeoutException) {
                        view.onStart()
                    } else {
                        view.showInnerError()
                    }
                })
    }
}
