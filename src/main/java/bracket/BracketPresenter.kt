/*
 * Loads a tournament bracket by id on the io scheduler and turns its stages into a SparseArray
 * keyed 0 for losers, 1 for winners and 2 for the final. It passes that array and a single or
 * double mode to the view on the main thread. Loading is shown before the request and hidden on
 * success, on error or when the subscription is disposed, and the subscription is bound to the
 * provider's lifecycle. Failures are recorded and logged, and unknown-host or timeout failures get
 * their own network-error view.
 */
package bracket

import android.annotation.SuppressLint
import android.util.Log
import android.util.SparseArray
import api.ApiProvider
import app.common.recordException
import cyber.ru.model.TournamentGrid
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.trello.rxlifecycle2.LifecycleProvider
import timber.log.Timber
import tournament2.TournamentGridMapper
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@SuppressLint("CheckResult")
class BracketPresenter(
    private val provider: LifecycleProvider<*>,
    private val view: BracketView,
) {
    private val repository = ApiProvider()
    private val mapper = TournamentGridMapper()

    fun loadBracket(id: Int) {
        view.showLoading()
        repository.api.getTournamentBracket(id)
            .map { result ->
                val grids = SparseArray<ArrayList<TournamentGrid>>()
                var mode = GridMode.SINGLE

                // Only the first stage of each type is used, and stages of any other type are
                // ignored.
                val finalStage = result.firstOrNull { it?.type == "final" }
                val winnerStage = result.firstOrNull { it?.type == "winner" }
                val loserStage = result.firstOrNull { it?.type == "loser" }

                val losersMap = mapper.convert(loserStage?.items)
                val winnersMap = mapper.convert(winnerStage?.items)
                val finalMap = mapper.convert(finalStage?.items)

                // Only a non-empty losers stage switches the mode to DOUBLE, so winners and final
                // stages alone still give SINGLE.
                if (losersMap.isNotEmpty()) {
                    // Ids of the teams that lost a series in the winners bracket
                    val losers = ArrayList<Int>()
                    (0 until winnersMap.size).map { winnersMap[it] }.forEach { grid ->
                        (0 until grid.seriesList.size).map { grid.seriesList[it] }.forEach { model ->
                            val team1 = model.firstTeam
                            val team2 = model.secondTeam
                            if (team1 != null && team2 != null) {
                                // The team with fewer wins is taken as the series loser, and equal
                                // wins count against team2: 2–1 adds team2's id, 1–1 also adds
                                // team2's id.
                                losers.add(if (team1.wins < team2.wins) team1.id else team2.id)
                            }
                        }
                    }

                    // Mark the losers bracket series whose first team came from the winners bracket
                    if (losers.isNotEmpty()) {
                        for (indexStage in 0 until losersMap.size) {
                            // Stops scanning as soon as every collected loser id has been matched.
                            if (losers.isEmpty()) break
                            val grid = losersMap[indexStage]
                            for (indexSeries in 0 until grid.seriesList.size) {
                                if (losers.isEmpty()) break
                                val model = grid.seriesList[indexSeries]
                                val teamId = model.firstTeam?.id
                                // Only the first team is compared, and removing the id after a
                                // match means each collected id marks at most one series, the
                                // earliest in stage-then-series order.
                                if (teamId != null && losers.contains(teamId)) {
                                    model.isFromWinners = true
                                    losers.remove(teamId)
                                }
                            }
                        }
                    }

                    // A key is put only when its map is non-empty, so the view must allow keys 0,
                    // 1 or 2 to be missing.
                    grids.put(0, losersMap)
                    mode = GridMode.DOUBLE
                }
                if (winnersMap.isNotEmpty()) {
                    grids.put(1, winnersMap)
                }
                if (finalMap.isNotEmpty()) {
                    grids.put(2, finalMap)
                }

                grids to mode
            }
            .doOnDispose { view.hideLoading() }
            .compose(provider.bindToLifecycle())
            .subscribeOn(Schedulers.`io`())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.hideLoading()

                view.showBracket(it.first, it.second)
            }, {
                view.hideLoading()

                it.recordException()

                Timber.tag("AppError")
                Timber.e(Log.getStackTraceString(it))

                // UnknownHostException and SocketTimeoutException lead to the network-error view,
                // and any other throwable leads to the generic error.
                when (it) {
                    is UnknownHostException, is SocketTimeoutException -> view.showNetworkError()
                    else -> view.showError()
                }
            })
    }
}
