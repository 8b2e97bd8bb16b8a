/*
 * Loads team data for a TeamView in two ways: a paged REST list in loadTeams and a single team by
 * id through a GraphQL query in loadTeamById. Each call builds an Rx stream that maps the response
 * to models on the io scheduler, binds it to the lifecycle provider and delivers the result on the
 * main thread. Both show loading while they run and route errors alike: report and log, then a
 * retry prompt for a lost connection or an inner error otherwise. Calls made while view is null
 * still run but show nothing.
 */
package app.presenter

import android.annotation.SuppressLint
import android.util.Log
import api.ApiProvider
import api.GraphqlClient
import app.common.recordException
import app.zenveria.TeamByIdQuery
import com.apollographql.apollo.rx2.Rx2Apollo
import com.trello.rxlifecycle2.LifecycleProvider
import cyber.ru.model.NewTeamModel
import cyber.ru.net.response.ApiResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import repository.TeamRepository
import timber.log.Timber
import view.TeamView
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import app.zenveria.TeamByIdQuery as TeamQuery
import api.GraphqlClient as ApolloProvider
import api.ApiProvider as ApiRepository

@SuppressLint("CheckResult")
class TeamPresenter(val teamRepository: TeamRepository, val provider: LifecycleProvider<*>) {
    /**
     * Set by the owner; every view call is null-safe, so results arriving after it is cleared are
     * dropped.
     */
    var view: TeamView? = null

    val repository = ApiRepository()
    val apolloClient = ApolloProvider.client

    fun loadTeams(amount: Int, page: Int) {
        view?.showLoading()
        (
            repository.api.getTeamInfo(amount, page)
                .doOnNext(TeamResponseRuntimeCheck::invoke)
                .map {
                    val teamEntities = it.data
                    // A null result from mapTeam becomes IllegalArgumentException, which ends in
                    // showInnerError.
                    teamRepository.mapTeam(teamEntities) ?: throw IllegalArgumentException()
                }
                .doOnDispose { view?.hideLoading() }
                .compose(provider.bindToLifecycle())
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.hideLoading()
                    view?.showTeam(it)
                }, {
                    // Loading is hidden before the message is chosen, so it clears on every
                    // failure.
                    e -> recordException(e)
                    Timber.tag("AppError")
                    Timber.e(Log.getStackTraceString(e))
                    view?.hideLoading()
                    when (e) {
                        is UnknownHostException, is SocketTimeoutException -> {
                            view?.showRetry()
                        }
                        else -> {
                            view?.showInnerError()
                        }
                    }
                })
    }

    fun loadTeamById(id: String) {
        val team = apolloClient.query(TeamQuery(id))
        (
            Rx2Apollo.from(team)
                .singleOrError()
                .map {
                    val teamEntity = it.data?.zenveRia?.team?.fragments?.teamFragment
                        ?: throw IllegalArgumentException("team entity is null")
                    // Only id, sports tag, name, flags, logo and lineup come from the response;
                    // the other three arguments are fixed: an empty list, 0 and false.
                    NewTeamModel(
                        teamEntity.id,
                        teamEntity.ubersetzer.sportsTag,
                        teamEntity.name,
                        teamRepository.flagMapper.mapNewFlags(teamEntity.country.fragments.countryFragment),
                        teamEntity.logo?.toString(),
                        emptyList(),
                        teamEntity.lineup.map { player ->
                            teamRepository.playerMapper.toNewPlayerModel(player.fragments.playerFragment)
                        },
                        0,
                        false
                    )
                }
                .compose(provider.bindToLifecycle())
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoading() }
                .doOnTerminate { view?.hideLoading() }
                .subscribe({
                    view?.showTeam(it)
                }, { e ->
                    recordException(e)
                    Timber.tag("AppError")
                    Timber.e(Log.getStackTraceString(e))
                    when (e) {
                        is UnknownHostException, is SocketTimeoutException -> {
                            view?.showRetry()
                        }
                        else -> {
                            view?.showInnerError()
                        }
                    }
                })
    }

    /**
     * Response check used by loadTeams: a response with an error throws RuntimeException without
     * the error's message.
     */
    private object TeamResponseRuntimeCheck : (ApiResponse<*>) -> Unit {
        override fun invoke(response: ApiResponse<*>) {
            response.error?.let { throw RuntimeException() }
        }
    }

}
