/*
 * Header row marker for the rating list; it carries no data.
 */
package rating

class HeaderItem : RatingItem
