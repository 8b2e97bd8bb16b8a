/*
 * Callback for a tap on a match row; the item passed may be null.
 */
package bracket

import cyber.ru.tournament.model.TournamentGridInterface

interface MatchClickListener {
    fun onMatchClick(tgi: TournamentGridInterface?)
}
