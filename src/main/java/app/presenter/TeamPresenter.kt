package app.presenter

import android.annotation.SuppressLint
import android.util.Log
import com.apollographql.apollo.rx2.Rx2Apollo
import cyber.ru.model.NewTeamModel
import cyber.ru.net.response.ApiResponse
import graphql.TeamQuery
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ApiRepository
import network.ApolloProvider
import repository.TeamRepository
import utils.reportError
import view.TeamView
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * CheckResult is suppressed because the subscriptions below are never stored or disposed in this
 * class.
 */
@SuppressLint("CheckResult")
class TeamPresenter(val teamRepository: TeamRepository, val provider: pb.b_2<*>) {
    /**
     * Every call on the view uses ?., so while it is null, UI updates are skipped.
     */
    var view: TeamView? = null

    val repository = ApiRepository()
    val apolloClient = ApolloProvider.client

    fun loadTeams(amount: Int, page: Int) {
        // Progress is shown as soon as the call is made, before subscription. It is hidden on
        // success, on error and on disposal.
        view?.showProgress()
        qf.c0_2.g(
            repository.api.getTeams(amount, page)
                .doOnNext(TeamResponseRuntimeCheck)
                .map {
                    val teamEntities = it.data
                    // A null mapping result is turned into an error, so showTeams never receives
                    // null.
                    teamRepository.mapTeam(teamEntities) ?: throw IllegalArgumentException()
                }
                .doOnDispose { view?.hideProgress() },
            provider
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.hideProgress()
                    view?.showTeams(it)
                }, {
                    e -> reportError(e)
                    fh.a_2.a.f("AppError")
                    fh.a_2.a.b(Log.getStackTraceString(e))
                    view?.hideProgress()
                    when (e) {
                        is UnknownHostException, is SocketTimeoutException -> {
                            view?.showNetworkError()
                        }
                        else -> {
                            view?.showError()
                        }
                    }
                })
    }

    fun loadTeamById(id: String) {
        val team = apolloClient.query(TeamQuery(id))
        qf.c0_2.i(
            Rx2Apollo.from(team)
                .singleOrError()
                .map {
                    val teamEntity = it.data?.team?.node?.fragments?.teamFragment
                        ?: throw IllegalArgumentException("team entity is null")
                    // The empty list, 0 and false are fixed values, not read from the response.
                    NewTeamModel(
                        teamEntity.id,
                        teamEntity.rating.position,
                        teamEntity.name,
                        teamRepository.flagMapper.mapFlags(teamEntity.country.fragments.countryFragment),
                        teamEntity.score.toString(),
                        emptyList(),
                        teamEntity.players.map { player ->
                            teamRepository.playerMapper.map(player.fragments.playerFragment)
                        },
                        0,
                        false
                    )
                },
            provider
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgress() }
                .doOnTerminate { view?.hideProgress() }
                .subscribe({
                    view?.showTeamDetails(it)
                }, { e ->
                    reportError(e)
                    fh.a_2.a.f("AppError")
                    fh.a_2.a.b(Log.getStackTraceString(e))
                    // Progress is already hidden by doOnTerminate, so this handler does not hide
                    // it.
                    when (e) {
                        is UnknownHostException, is SocketTimeoutException -> {
                            view?.showNetworkError()
                        }
                        else -> {
                            view?.showError()
                        }
                    }
                })
    }

    private object TeamResponseRuntimeCheck : (ApiResponse<*>) -> Unit {
        override fun invoke(response: ApiResponse<*>) {
            // Any non-null error fails the teams stream with a bare RuntimeException.
            response.error?.let { throw RuntimeException() }
        }
    }

}
