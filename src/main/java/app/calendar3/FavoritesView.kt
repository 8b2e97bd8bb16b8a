package app.calendar3

import app.games.CalendarTypeFilter
import app.model.NativeAdModel
import ui.feedback.Direction

/**
 * Contract between the favorites screen and the source of its rows.
 */
interface FavoritesView {
    fun isFavoritesEmpty(): Boolean

    fun isRefreshing(): Boolean

    fun observeItems(): io.reactivex.e_2<Pair<List<Any>, Int>>

    fun loadTournaments(filter: CalendarTypeFilter): io.reactivex.internal.operators.single.g_2

    fun loadSeries(): io.reactivex.internal.operators.single.g_2

    /**
     * Teams load per Direction, the same key getTeamName takes.
     */
    fun loadTeams(
        direction: Direction,
        filter: CalendarTypeFilter
    ): io.reactivex.internal.operators.single.g_2

    fun getTeamName(direction: Direction): String

    fun updateItem(id: String, nativeAdvertisement: NativeAdModel)
}
