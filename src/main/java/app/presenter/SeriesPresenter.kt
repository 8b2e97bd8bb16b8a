/*
 * Presents a single series screen by loading series data over GraphQL and a REST API and pushing
 * mapped models to SeriesView. Two methods poll every 15 seconds and keep their subscriptions in a
 * shared CompositeDisposable, which clear() empties. The one-shot loaders depend only on the
 * lifecycle binding for teardown. GraphQL series requests first fetch a geo response and pass its
 * country into the query, and chat data is zipped in when a chat id is given. Every subscription
 * is bound to the lifecycle provider, does its network work on the IO scheduler and delivers view
 * calls on the Android main thread.
 */
package app.presenter

import android.annotation.SuppressLint
import android.util.Log
import api.ApiProvider
import api.GraphqlClient
import app.zenveria.SeriesByIdQuery
import app.zenveria.SeriesChatQuery
import app.series.SeriesModelMapper
import app.series.ui.SeriesEntity
import app.common.recordException
import chat.ChatRepository
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import contract.SeriesContract
import cyber.ru.model.NewChatModel
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import mapper.SeriesMapper
import timber.log.Timber
import ui.SeriesView
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * Lint's CheckResult warning is suppressed because several subscribe results are never stored;
 * their teardown relies on bindToLifecycle.
 */
@SuppressLint("CheckResult")
class SeriesPresenter(
    val repository: SeriesModelMapper,
    private val view: SeriesView,
    private val provider: LifecycleProvider<*>
) : SeriesContract {

    /**
     * Turns raw chat comments into NewChatModel lists inside getChats.
     */
    private val cache = ChatRepository()
    /**
     * The GraphQL client that runs the queries in findSeries and getChats.
     */
    val scheduler = GraphqlClient.client
    private val dataSource = ApiProvider()
    private val seriesMapper = SeriesMapper()
    /**
     * Holds only the polling subscriptions from loadSeriesWithChat and loadSeriesDetails.
     */
    private val disposables = CompositeDisposable()

    override fun loadSeriesWithChat(seriesId: String, chatId: String?) {
        // Disposes every earlier poll, including one started by loadSeriesDetails, so repeated
        // calls do not stack timers.
        clear()
        // Reloads the series and its chat every 15 seconds
        val cp = Flowable.interval(15, 15, TimeUnit.SECONDS, Schedulers.computation())
            .flatMap {
                // The zip emits only once both the series and the chat have arrived. The chat side
                // falls back to an empty list, so a chat failure does not block a tick, while a
                // series failure ends the whole polling stream.
                Single.zip(
                    findSeries(seriesId).subscribeOn(Schedulers.io()),
                    getChats(chatId).onErrorReturnItem(emptyList()).subscribeOn(Schedulers.io()),
                    BiFunction { s: Response<SeriesByIdQuery.Data>, c: List<NewChatModel> ->
                        repository.toNewSeriesModel(
                            s.data?.zenveRia?.series?.fragments?.dotaSeriesWithMapsFragment, c
                        )
                    }).toFlowable().subscribeOn(Schedulers.io())
            }

        // The first tick comes after 15 seconds, then at 30, 45 and so on. Because flatMap does
        // not cancel, a request slower than 15 seconds can overlap the next one.
        cp.bindToLifecycle(provider)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { newSeriesModel -> view.showNewSeries(newSeriesModel) }) { error ->
                error.recordException()
                // Timber's tag applies only to the next log call, so it must come right before
                // Timber.e.
                Timber.tag("AppError")
                Timber.e(Log.getStackTraceString(error))
                // Only DNS and timeout failures count as network errors. Any other failure,
                // including a GraphQL parse error, shows the unknown-error state.
                if (error is UnknownHostException || error is SocketTimeoutException) {
                    view.showNetworkError()
                } else {
                    view.showUnknownError()
                }
            }.apply {
                // Tracked so that clear() or the next loadSeriesWithChat call stops this poll.
                disposables.add(this)
            }
    }

    override fun loadSeriesDetails(id: Int?) {
        // A null id starts nothing and shows no state.
        id ?: return
        val disposable: Disposable =
            Observable.interval(15, TimeUnit.SECONDS).flatMap {
                dataSource.api
                    .getSeriesInfo(id)
                    .subscribeOn(Schedulers.io())
            }.doOnNext { response ->
                // A response carrying an error fails the stream
                if (response.error != null) {
                    // Ends the whole poll. Since RuntimeException is neither network type, the
                    // handler shows the unknown error.
                    throw RuntimeException()
                }
            }.map {
                repository.toSeriesModel(it.data as SeriesEntity?)
            }.switchMap {
                // switchMap drops a mapping that is still running when the next tick's model
                // arrives, so only the newest series is shown.
                seriesMapper.map(it).toObservable()
                    .subscribeOn(Schedulers.io())
            }.doOnDispose {
                // Fires on clear() or a lifecycle end, not on an error, so errors leave hiding the
                // loader to the view's error state.
                view.hideLoading()
            }.bindToLifecycle(provider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> view.showSeriesDetails(result) },
                    { error ->
                        error.recordException()
                        Timber.tag("AppError")
                        Timber.e(Log.getStackTraceString(error))
                        if (error is UnknownHostException || error is SocketTimeoutException) {
                            view.showNetworkError()
                        } else {
                            view.showUnknownError()
                        }
                    }
                )
        disposables.add(disposable)
    }

    override fun clear() {
        // clear() rather than dispose() keeps the composite usable for later polls.
        disposables.clear()
    }

    override fun loadNewSeries(id: String) {
        // Not added to disposables, so clear() does not stop it; the lifecycle binding does.
        findSeries(id)
            .map {
                repository.toNewSeriesModel(
                    it.data?.zenveRia?.series?.fragments?.dotaSeriesWithMapsFragment,
                    emptyList<NewChatModel>()
                )
            }.bindToLifecycle(provider)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnTerminate hides the loader after either success or error, but not when the
                // lifecycle disposes the request first.
                view.showLoading()
            }.doOnTerminate {
                view.hideLoading()
            }
            .subscribe(
                { result -> view.showNewSeries(result) },
                { error ->
                    error.recordException()
                    Timber.tag("AppError")
                    Timber.e(Log.getStackTraceString(error))
                    view.showError()
                }
            )
    }

    override fun loadSeries(id: Int?) {
        id ?: return
        // Called synchronously before subscribing, so the loader appears even before the IO work
        // starts.
        view.showLoading()
        dataSource.api
            .getSeriesInfo(id)
            .doOnNext { response ->
                // A response carrying an error fails the stream
                if (response.error != null) {
                    throw RuntimeException()
                }
            }.map {
                repository.toSeriesModel(it.data as SeriesEntity?)
            }
            .switchMap {
                seriesMapper.map(it).toObservable()
                    .subscribeOn(Schedulers.io())
            }.doOnDispose {
                // Hides the loader if the request is torn down before it ends.
                view.hideLoading()
            }.bindToLifecycle(provider)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    view.hideLoading()
                    view.showSeriesDetails(result)
                },
                { error ->
                    error.recordException()
                    Timber.tag("AppError")
                    Timber.e(Log.getStackTraceString(error))
                    view.hideLoading()
                    if (error is UnknownHostException || error is SocketTimeoutException) {
                        // Unlike the polls, network failures map to showError here, while the
                        // RuntimeException from an error response goes to showServerError.
                        view.showError()
                    } else {
                        view.showServerError()
                    }
                }
            )
    }

    /**
     * A one-shot form of the poll in loadSeriesWithChat that starts at once. A chat failure still
     * yields the series with no chats.
     */
    fun loadSeriesAndChat(seriesId: String, chatId: String) {
        Single.zip(
            findSeries(seriesId).subscribeOn(Schedulers.io()),
            getChats(chatId).onErrorReturnItem(emptyList()).subscribeOn(Schedulers.io()),
            BiFunction { series: Response<SeriesByIdQuery.Data>, chats: List<NewChatModel> ->
                repository.toNewSeriesModel(
                    series.data?.zenveRia?.series?.fragments?.dotaSeriesWithMapsFragment, chats
                )
            })
            .bindToLifecycle(provider)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view.showLoading()
            }
            .doOnTerminate {
                view.hideLoading()
            }
            .subscribe(
                { result -> view.showNewSeries(result) },
                { error ->
                    error.recordException()
                    Timber.tag("AppError")
                    Timber.e(Log.getStackTraceString(error))
                    view.showError()
                }
            )
    }

    fun findSeries(seriesId: String): Single<Response<SeriesByIdQuery.Data>> {
        // The geo call must succeed first. Its country is optional in the query, so a null country
        // is still sent as a present input.
        return dataSource.api.getGeo()
            .flatMap { commentCache ->
                val query = SeriesByIdQuery(seriesId, Input.optional(commentCache.country))
                // singleOrError fails the Single if Apollo emits no response or more than one.
                Rx2Apollo.from(scheduler.query(query)).singleOrError()
            }
    }

    fun getChats(seriesId: String?): Single<List<NewChatModel>> {
        // With no id, an empty list is returned at once and no chat query is made.
        return if (seriesId == null) {
            Single.just(emptyList())
        } else {
            Rx2Apollo.from(
                scheduler.query(SeriesChatQuery(seriesId))
            ).singleOrError()
                .map { commentsData ->
                    cache.mapChats(commentsData.data?.commentQueries?.list?.comments)
                }
        }
    }

    /** When a series request goes away, the view's loading is hidden. */
    @JvmField val viewState = RequestState { view.hideLoading() }
}
