/*
 * Holds a reflect flag, a mutable integer time and nullable teams, and its no-argument constructor
 * gives false, 0 and nulls.
 */
package match.model

import cyber.ru.model.MatchTeamModel

data class MatchTimeModel(
        val reflect: Boolean,
        var time: Int,
        val radiant: MatchTeamModel?,
        val dire: MatchTeamModel?
) {
    constructor() : this(false, 0, null, null)
}
