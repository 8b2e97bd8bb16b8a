/*
 * The view calls a presenter drives: error and empty states, three progress indicators and item
 * delivery.
 */
package tournament

interface TournamentView {
    fun showError()

    fun showEmptyState()

    fun setRefreshing(refreshing: Boolean)

    fun setEmptyVisible(visible: Boolean)

    fun setProgressVisible(visible: Boolean)

    fun showTournaments(items: List<*>, visible: Boolean)
}
