package events

/**
 * Posted on the app's event relay when a match result hidden behind a spoiler is revealed; id is
 * the spoiler's id as the revealed-ids preference stores it.
 */
data class SpoilerRevealedEvent(val id: String)
