/*
 * Read-only queries a round grid answers about its flags and sizes.
 */
package bracket

interface TournamentGridInfo {
    fun getHalfWidth(): Int
    fun isCollapsible(): Boolean
    fun isHighlighted(): Boolean
    fun getGridSize(): Int
    fun isRoundSelected(): Boolean
    fun isTouchEnabled(): Boolean
    fun isPreviewEnabled(): Boolean
}
