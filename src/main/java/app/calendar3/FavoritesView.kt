/*
 * Declares the view contract: state queries, an Rx stream, and single loads that each yield a row
 * list paired with an Int. It also covers team names by Direction and placing a native ad by id.
 */
package app.calendar3

import app.games.CalendarTypeFilter
import app.model.NativeAdModel
import ui.feedback.Direction

interface FavoritesView {
    fun isFavoritesEmpty(): Boolean

    fun isRefreshing(): Boolean

    fun observeItems(): io.reactivex.Observable<Pair<List<Any>, Int>>

    fun loadTournaments(filter: CalendarTypeFilter): io.reactivex.Single<Pair<List<Any>, Int>>

    fun loadSeries(): io.reactivex.Single<Pair<List<Any>, Int>>

    /**
     * Unlike loadTournaments, this load accepts a null filter.
     */
    fun loadTeams(
        direction: Direction,
        filter: CalendarTypeFilter?
    ): io.reactivex.Single<Pair<List<Any>, Int>>

    fun getTeamName(direction: Direction): String

    fun updateItem(id: String, nativeAdvertisement: NativeAdModel)

    /** True while a load runs. */
    fun isLoading(): Boolean
}
