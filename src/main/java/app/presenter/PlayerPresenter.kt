/*
 * Loads a player for the view in two ways: a REST call by player and tag id, and a GraphQL query
 * by string id, each turned into a model by the PlayerDataMapper. Both pipelines are bound to the
 * lifecycle provider, run on the io scheduler and deliver on the main thread. The view gets
 * showLoading before the work and hideLoading afterwards; an unknown host or socket timeout shows
 * retry, and any other error is recorded, logged and shows the inner error.
 */
package app.presenter

import android.annotation.SuppressLint
import android.util.Log
import api.ApiProvider
import api.GraphqlClient
import app.common.recordException
import app.entity.PlayerEntity
import app.zenveria.PlayerByIdQuery
import app.mapper.PlayerDataMapper
import com.trello.rxlifecycle2.LifecycleProvider
import cyber.ru.net.response.ApiResponse
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import views.PlayerView

@SuppressLint("CheckResult")
class PlayerPresenter(
    private val repository: PlayerDataMapper, @JvmField val view: PlayerView, private val provider:
    LifecycleProvider<*>
    ) {

    fun loadPlayers(playerId: Int, tagId: Int) {
        view.showLoading()
        // ErrorThrower runs before the map, so a response carrying an error fails the stream
        // before its data is cast to PlayerEntity.
        api.api.getPlayerInfo(playerId, tagId)
                .doOnNext(ErrorThrower::invoke)
                .map { response -> repository.toPlayerModel(response.data as PlayerEntity) }
                .doOnDispose { view.hideLoading() }
                .compose(provider.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Loading is hidden in both callbacks as well, because doOnDispose fires only
                    // when the subscription is disposed, not when it completes or fails.
                    view.hideLoading()
                    view.showPlayer(it)
                }, {
                    recordException(it)
                    Timber.tag("AppError")
                    Timber.d(Log.getStackTraceString(it))
                    view.hideLoading()
                    if (it is UnknownHostException || it is SocketTimeoutException)  {
                        view.showRetry()
                    } else
                        view.showInnerError()

                })
    }

    private val api = ApiProvider()

    fun loadPlayerById(id: String) {
        // singleOrError fails the stream when the Apollo call emits no response or more than one,
        // which then shows the inner error.
        Rx2Apollo.from(client.query(PlayerByIdQuery(id)))
                .singleOrError()
                .map { response -> repository.toNewPlayerModel(response.data?.zenveRia?.player?.fragments?.playerFragment) }
                .compose(provider.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doOnTerminate { view.hideLoading() }
                .subscribe({
                    view.showNewPlayer(it)
                }, {
                    recordException(it)
                    Timber.tag("AppError")
                    Timber.d(Log.getStackTraceString(it))
                    if (it is UnknownHostException || it is SocketTimeoutException) {
                        view.showRetry()
                    } else {
                        view.showInnerError()
                    }
                })
    }

    // Fails the stream when the API reports an error.
    object ErrorThrower : (ApiResponse<*>) -> kotlin.Unit {
        /**
         * Throws a plain RuntimeException, so an API error reaches the view through showInnerError
         * rather than showRetry.
         */
        override fun invoke(response: ApiResponse<*>) {
            if (response.error != null) {
                throw RuntimeException()
            }
        }
    }

    private val client = GraphqlClient.client


}
