package af

import app.model.NewTourneyModel
import app.model.TourneyModel

/**
 * A tournament profile as LeaguePresenter drives it: the legacy screen shows a loading state
 * around the REST request and an error state with retry (no connection) or a server error, then
 * the tournament; the GraphQL screen gets the league.
 */
interface TournamentView {
    /** Only the legacy request shows a loading state first. */
    fun showLoading() {}
    fun hideLoading()
    fun showErrorState()
    fun showServerError()
    fun onTournamentLoaded(tournament: TourneyModel)
    fun showTournament(tournament: NewTourneyModel)
}
