/*
 * Loads a chat for ChatView in two ways. loadChat polls a GraphQL query every 15 seconds and maps
 * the comments through ChatRepository. loadPage merges one REST request with a request repeated
 * every 30 seconds. Both paths are bound to the lifecycle provider, deliver on the main thread and
 * keep their subscriptions in disposables. hasMore, offset and lastDate are written while each
 * GraphQL response is mapped, and ChatListHandler also reads lastDate to reject stale pages.
 */
package app.presenter

import app.view.ChatView
import android.annotation.SuppressLint
import api.ApiProvider
import api.GraphqlClient
import chat.ChatRepository
import com.apollographql.apollo.rx2.Rx2Apollo
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.BackpressureStrategy
import cyber.ru.model.NewChatModel
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.zenveria.SeriesChatQuery
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class ChatPresenter(
    val chatRepository: ChatRepository,
    val provider: LifecycleProvider<*>,
    val view: ChatView
) {
    val store = GraphqlClient.client
    val repository = ApiProvider()
    val disposables = CompositeDisposable()

    /**
     * Set from the response's pagination hasNextPage on every poll; a missing response or path
     * makes it false.
     */
    var hasMore = true
    /**
     * How many messages of the GraphQL chat are shown: the offset the next page starts from.
     */
    var offset = 0
    /**
     * Timestamp of the last mapped message from the latest poll. It starts at 0, so early results
     * are never stale, and it keeps its old value when a poll maps no messages.
     */
    var lastDate = 0L
    fun loadChat(chatId: String) {
        // interval(0, 15s) fires at once and then every 15 seconds. flatMap does not wait for
        // earlier queries, so a slow response can arrive after a newer one.
        val src = Flowable.interval(0, 15, TimeUnit.SECONDS, Schedulers.computation())
                .flatMap {
                    // Each query is resubscribed up to five times; after that its error ends the
                    // whole polling stream and reaches ChatErrorHandler.
                    Rx2Apollo.from(
                            store.query(SeriesChatQuery(chatId))
                    )
                            .retry(5)
                            .subscribeOn(Schedulers.io())
                            .toFlowable(BackpressureStrategy.LATEST)
                }
                .map { response ->
                    val data = response.data as SeriesChatQuery.SeriesChatData?
                    hasMore = data?.commentQueries?.list?.pagination?.hasNextPage ?: false

                    val chatModel = chatRepository.mapChats(data?.commentQueries?.list?.comments)
                    // offset equals the number of mapped messages, so 20 comments set it to 20.
                    offset = chatModel.size

                    val lastChat = if (chatModel.isNotEmpty()) chatModel[chatModel.size - 1] else null
                    lastChat?.let {
                        lastDate = it.timestamp
                    }

                    chatModel
                }
        disposables.add(src
                .compose(provider.bindToLifecycle<List<NewChatModel>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.onLoading()
                }
                .subscribe(
                        {
                            view.hideLoading()
                            if (it.isEmpty()) {
                                view.onEmpty()
                            } else {
                                // map has just set lastDate from this same last item, so date
                                // equals lastDate here unless a later poll's map has already
                                // raised it.
                                val date = it.last().timestamp
                                if (date >= lastDate) {
                                    view.showChatHistory(it)
                                } else {
                                    view.showStaleData()
                                }
                            }

                        },
                        { ChatErrorHandler(this@ChatPresenter)(it) }
                )
        )
    }

    /**
     * Shows loading, then merges an immediate getChat(value, 0) request with the repeated poll;
     * both map responses through ResponseToListMapper and end in ChatListHandler.
     */
    fun loadPage(value: Int) {
        view.onLoading()
        val page = repository.api.getChat(value, 0)
                .map { ResponseToListMapper(this).invoke(it) }
                .compose(provider.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())

        // The first poll fires only after 30 seconds. concatMap starts each ChatPageRequest only
        // after the previous one completes, and doOnNext hands every response to ErrorCodeMapper
        // before it is mapped.
        val chat = Observable.interval(30, TimeUnit.SECONDS)
                .concatMap { ChatPageRequest(this, value)(it) }
                .doOnNext { ErrorCodeMapper(it) }
                .map { ResponseToListMapper(this)(it) }
                .compose(provider.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        // An error from either source ends the merged stream and goes to ChatErrorHandler.
        disposables.add(Observable.merge(page,
                chat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { ChatListHandler(this)(it) },
                        { ChatErrorHandler(this)(it) }
                )
        )
    }
}
