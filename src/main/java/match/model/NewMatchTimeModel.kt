/*
 * Holds a reflect flag, a mutable Double time, nullable teams and a required MatchStatus.
 */
package match.model

import app.model2.MatchStatus
import cyber.ru.model.NewMatchTeamModel

data class NewMatchTimeModel(
        val reflect: Boolean,
        var time: Double,
        val radiant: NewMatchTeamModel?,
        val dire: NewMatchTeamModel?,
        val status: MatchStatus
)
