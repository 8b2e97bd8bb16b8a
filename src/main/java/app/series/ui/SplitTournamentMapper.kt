/*
 * Reads the match-centre fragment out of whichever of the four series queries answered. It then
 * flattens the fragment's sport-type groups into one list of tournament groups.
 */
package app.series.ui

import app.codec.CyberMatchCenterFragment
import app.zenveria.SeriesListByTournamentQuery
import app.zenveria.SeriesListQuery
import app.zenveria.SeriesListQuery2
import app.zenveria.SeriesListSplitTournamentByDateAndPlayerIdQuery
import com.apollographql.apollo.api.Response
import io.reactivex.functions.Function

/**
 * The tournament groups of the match centre, in server order, from whichever query answered.
 */
object SplitTournamentMapper : Function<Response<*>, List<CyberMatchCenterFragment.SplitByTournament>> {
    override fun apply(response: Response<*>): List<CyberMatchCenterFragment.SplitByTournament> {
        // Each query's generated Data reaches the fragment by a different path. Null data or any
        // other type throws IllegalArgumentException.
        val fragment = when (val data = response.data) {
            is SeriesListQuery2.Data -> data.zenveRia.cyberMatchCenter.fragments.cyberMatchCenterFragment
            is SeriesListQuery.Data -> data.zenveRia.cyberMatchCenter.fragments.fragment
            is SeriesListSplitTournamentByDateAndPlayerIdQuery.Data -> data.zenveRia.cyberMatchCenter.fragments.cyberMatchCenterFragment
            is SeriesListByTournamentQuery.SeriesListData -> data.zenveRia.cyberMatchCenter.fragments.cyberMatchCenterFragment
            else -> throw IllegalArgumentException("unknown response $data")
        }
        // Groups keep server order, sport by sport: sports with 2 and 3 tournaments give a list of
        // 5, and no sports give an empty list.
        return fragment.splitBySportsType.flatMap { it.splitByTournaments }
    }
}
