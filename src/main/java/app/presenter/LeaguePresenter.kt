/*
 * Loads league data for a nullable view in two ways: loadLeague runs a GraphQL query and builds a
 * NewTourneyModel, while loadTeamStats calls a REST endpoint, checks its error field and builds a
 * TourneyModel. Each chain runs on the IO scheduler, delivers on the main thread and is bound to
 * the lifecycle provider. The view must be set from outside, and while it is null the results are
 * dropped without notice.
 */
package app.presenter

import android.annotation.SuppressLint
import af.TournamentView
import android.util.Log
import api.ApiProvider
import api.GraphqlClient
import app.common.AppUtils
import app.common.recordException
import app.entity.TourneyEntity
import app.model.NewTourneyModel
import app.model.TourneyModel
import app.zenveria.LeagueByIdQuery
import com.apollographql.apollo.rx2.Rx2Apollo
import com.trello.rxlifecycle2.LifecycleProvider
import cyber.ru.net.response.ApiResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import timber.log.Timber
import app.entity.TourneyEntity as TeamStatsResponse

@SuppressLint("CheckResult")
class LeaguePresenter(private val dataMapper: DataMapper, private val provider: LifecycleProvider<*>) {
    private val disposables = ApiProvider()
    private val api = GraphqlClient.client
    /**
     * Only records and logs the failure, so a failed loadLeague leaves the view unchanged.
     */
    object LeagueErrorLogger : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            recordException(e)
            Timber.tag("AppError")
            Timber.e(Log.getStackTraceString(e))
        }
    }

    object ResponseErrorCheck : (ApiResponse<*>) -> Unit {
        override fun invoke(element: ApiResponse<*>) {
            // The RuntimeException carries no message, and loadTeamStats reports it as a server
            // error.
            if(element.error() != null) throw RuntimeException()
        }
    }
    var view: TournamentView? = null

    fun loadLeague(id: String) {
        // singleOrError fails unless the query emits exactly one response.
        Rx2Apollo.from(api.query(LeagueByIdQuery(id))).singleOrError()
                .map {
                    // Any null step in this chain throws, and the failure is only logged.
                    val league = it.data?.zenveRia?.league?.fragments?.leagueFragment
                    if (league != null) {
                        val dateFormat = AppUtils.dateFormat
                        // The pattern is applied to a shared formatter before each parse, which
                        // replaces whatever pattern it held before.
                        dateFormat.applyPattern("yyyy-MM-dd")
                        val dateStart = dateFormat.parse(league.startDate)
                        val dateEnd = dateFormat.parse(league.endDate)
                        // Dates become epoch seconds by integer division, so 1577923200999 ms
                        // gives 1577923200. An unparseable date throws and fails the chain.
                        NewTourneyModel(league.id, league.ubersetzer.sportsTag, league.title, league.logo.toString(), (dataMapper.commonMapper as CommonMapper).mapCountry(league.country.fragments.countryFragment), dateStart?.time?.div(1000), dateEnd?.time?.div(1000))
                    } else throw IllegalArgumentException("league is null")
                }.compose(provider.bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                .subscribe({model ->
                    view?.showTournament(model)
                }, LeagueErrorLogger)

    }
    fun loadTeamStats(id: Int, type: Int) {
        // The loader is hidden on success, on failure and on disposal, so an early lifecycle end
        // does not leave it showing.
        view?.showLoading()
        disposables.api.getTournamentInfo(id, type)
                .doOnNext(ResponseErrorCheck::invoke)
                .map{(it.body() as TeamStatsResponse).run {
                    TourneyModel(this.id, tagId, name, logo, (dataMapper.commonMapper as CommonMapper).mapItems(flags), start, finish, haveBracket, (dataMapper.statsMapper as StatsMapper).mapStats(seriesList), (dataMapper.teamMapper as DataMapper).toTeamModel(winner))
                }
        }                                       //convert
                .doOnDispose { view?.hideLoading() }
                .compose(provider.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ w ->
                    view?.hideLoading()
                    view?.onTournamentLoaded(w)
                }, {throwable: Throwable ->
                    recordException(throwable)
                    Timber.tag("AppError")
                    Timber.e(Log.getStackTraceString(throwable))
                    view?.hideLoading()
                    // Lookup and timeout failures show the error state, and everything else,
                    // including the error-field exception, shows the server error.
                    if (throwable is UnknownHostException || throwable is SocketTimeoutException) {
                        view?.showErrorState()
                    } else {
                        view?.showServerError()
                    }
                })
    }
}
