package app.presenter

import af.ChatView
import android.annotation.SuppressLint
import api.ApiProvider
import api.GraphqlClient
import ce.ChatRepository
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.zenveria.ChatQuery
import app.utils.applySchedulers
import java.util.concurrent.TimeUnit

/**
 * Polls and pages chat data for the view; every subscription is added to disposables.
 */
@SuppressLint("CheckResult")
class ChatPresenter(
    private val chatRepository: ChatRepository,
    private val provider: pb.b_2<*>,
    val view: ChatView
) {
    private val store = GraphqlClient.client
    private val helper = ApiProvider()
    private val disposables = CompositeDisposable()

    /**
     * Taken from the latest response's pageInfo; false when any link in that chain is null.
     */
    private var hasMore = true
    /**
     * Date of the last message from the latest poll; stays 0 until a non-empty poll arrives.
     */
    var lastDate = 0L
    fun loadChat(chatId: String) {
        // Emits at once, then every 15 seconds; each tick fetches the whole chat again.
        val src = Flowable.interval(0, 15, TimeUnit.SECONDS, Schedulers.computation())
                .flatMap {
                    // Each fetch is retried up to five times; after that the error ends the whole
                    // polling stream.
                    o2.c_2.a(
                            store.b(ChatQuery(chatId))
                    )
                            .retry(5)
                            .subscribeOn(Schedulers.io())
                }
                .map { response ->
                    val data = response.b as ChatQuery.Data?
                    hasMore = data?.chat?.messages?.pageInfo?.hasMore ?: false

                    val chatModel = chatRepository.mapMessages(data?.chat?.messages?.items)

                    // An empty result leaves lastDate unchanged.
                    val lastChat = if (chatModel.isNotEmpty()) chatModel[chatModel.size - 1] else null
                    lastChat?.let {
                        lastDate = it.date
                    }

                    chatModel
                }
        disposables.c(src
                .applySchedulers(provider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Loading shows on subscribe; both the success and the error handler hide it.
                    view.showLoading()
                }
                .subscribe(
                        {
                            view.hideLoading()
                            if (it.isEmpty()) {
                                view.showEmpty()
                            } else {
                                val date = it.last().date
                                // A list whose last date is below lastDate is reported as stale
                                // instead of shown.
                                if (date >= lastDate) {
                                    view.showMessages(it)
                                } else {
                                    view.showStaleData()
                                }
                            }

                        },
                        ChatErrorHandler(this@ChatPresenter)
                )
        )
    }

    /**
     * Loads the page once now, then refreshes it every 30 seconds; both feed the same handlers.
     */
    fun loadPage(value: Int) {
        view.showLoading()
        val page = helper.api.getChats(value, 0)
                .map { ResponseToListMapper(this).invoke(it) }
                .applySchedulers(provider)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())

        // The first interval tick comes after 30 seconds, so the initial data comes from page.
        // concatMap starts each request only after the previous one completes.
        val chat = Observable.interval(30, TimeUnit.SECONDS)
                .concatMap(ChatPageRequest(this, value))
                .doOnNext(ChatRefreshConsumer)
                .map(RefreshListMapper(this))
                .applySchedulers(provider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        // An error from either source ends the merged stream, which stops the refresh.
        disposables.c(Observable.merge(page,
                chat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ChatListHandler(this),
                        ChatErrorHandler(this)
                )
        )
    }
}
