package rating

/**
 * A row of the team rating list: the header, the points row or a team.
 */
interface RatingItem
