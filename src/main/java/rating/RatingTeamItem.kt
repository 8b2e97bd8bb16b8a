/*
 * One team row: the team, its place, and its highlight and divider flags.
 */
package rating

import cyber.ru.model.TeamModel

data class RatingTeamItem(val team: TeamModel, val place: Int, val isTopTeam: Boolean, val isDivider: Boolean) : RatingItem
