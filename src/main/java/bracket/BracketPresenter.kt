package bracket

import android.annotation.SuppressLint
import android.util.Log
import android.util.SparseArray
import api.ApiProvider
import app.common.recordException
import cyber.ru.model.TournamentGrid
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lifecycle.LifecycleProvider
import lifecycle.bindToLifecycle
import logging.Logger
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
        // The mapping below runs on the io scheduler; only the subscribe callbacks run on the main
        // thread.
        repository.api.getBracket(id)
            .map { result ->
                val grids = SparseArray<ArrayList<TournamentGrid>>()
                var mode = GridMode.SINGLE

                // Only the first stage of each type is used; a missing type passes null items to
                // the mapper.
                val finalStage = result.firstOrNull { it.type == "final" }
                val winnerStage = result.firstOrNull { it.type == "winner" }
                val loserStage = result.firstOrNull { it.type == "loser" }

                val losersMap = mapper.toGrids(loserStage?.items)
                val winnersMap = mapper.toGrids(winnerStage?.items)
                val finalMap = mapper.toGrids(finalStage?.items)

                if (losersMap.isNotEmpty()) {
                    // Ids of the teams that lost a series in the winners bracket
                    val losers = ArrayList<Int>()
                    (0 until winnersMap.size).map { winnersMap[it] }.forEach { grid ->
                        (0 until grid.series.size).map { grid.series[it] }.forEach { model ->
                            val team1 = model.team1
                            val team2 = model.team2
                            if (team1 != null && team2 != null) {
                                // The lower score loses; on a tie team2 is counted, e.g. 1:1 adds
                                // team2.id.
                                losers.add(if (team1.score < team2.score) team1.id else team2.id)
                            }
                        }
                    }

                    // Mark the losers bracket series whose first team came from the winners bracket
                    if (losers.isNotEmpty()) {
                        for (indexStage in 0 until losersMap.size) {
                            // Every collected loser is already matched, so the remaining series
                            // need no scan.
                            if (losers.isEmpty()) break
                            val grid = losersMap[indexStage]
                            for (indexSeries in 0 until grid.series.size) {
                                if (losers.isEmpty()) break
                                val model = grid.series[indexSeries]
                                val teamId = model.team1?.id
                                if (teamId != null && losers.contains(teamId)) {
                                    model.fromWinnersBracket = true
                                    // Removing the id lets each loss mark one series at most, the
                                    // first in stage order.
                                    losers.remove(teamId)
                                }
                            }
                        }
                    }

                    // Keys are fixed: 0 losers, 1 winners, 2 final; an empty stage gets no key.
                    // DOUBLE only when a losers bracket exists.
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
            .bindToLifecycle(provider)
            .subscribeOn(Schedulers.`io`())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.hideLoading()

                view.showBracket(it.first, it.second)
            }, {
                view.hideLoading()

                it.recordException()

                Logger.tag("AppError")
                Logger.error(Log.getStackTraceString(it))

                // Host lookup failures and timeouts count as network errors; everything else shows
                // the generic error.
                when (it) {
                    is UnknownHostException, is SocketTimeoutException -> view.showNetworkError()
                    else -> view.showError()
                }
            })
    }
}
