package events

/**
 * Posted on the app's event relay when a series header shows a new score.
 */
data class ScoreChangedEvent(val seriesId: String, val firstWins: Int, val secondWins: Int)
