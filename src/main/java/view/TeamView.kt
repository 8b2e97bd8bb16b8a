package view

import cyber.ru.model.NewTeamModel
import cyber.ru.model.TeamModel

/**
 * The team profile as TeamPresenter's view: both team screens (TeamActivity, NewTeamActivity).
 * The inner error is ThemedActivity's toast.
 */
interface TeamView {
    fun showLoading()

    fun hideLoading()

    /** The REST team (getTeamInfo). */
    fun showTeam(team: TeamModel)

    /** The GraphQL team (TeamByIdQuery). */
    fun showTeam(team: NewTeamModel)

    /** No host or a timeout: the retry state. */
    fun showRetry()

    /** Any other failure. */
    fun showInnerError()
}
