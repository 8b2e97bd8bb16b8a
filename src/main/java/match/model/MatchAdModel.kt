/*
 * Wraps a single adsID string as an immutable data class value.
 */
package match.model

data class MatchAdModel(
        val adsID: String
)
