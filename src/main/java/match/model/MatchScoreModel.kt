/*
 * Groups a reflect flag, an integer description and integer radiant and dire values.
 */
package match.model

data class MatchScoreModel(
        val reflect: Boolean,
        val description: Int,
        val radiantValue: Int,
        val direValue: Int
) {
    constructor() : this(false, 0, 0, 0)
}
