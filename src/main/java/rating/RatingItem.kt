package rating

/**
 * A row of the team rating list: a team, the header, the points line or the whole rating model.
 */
interface RatingItem
