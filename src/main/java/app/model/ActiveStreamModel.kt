/*
 * Immutable holder for one active stream entry; equals and hashCode cover all ten constructor
 * fields.
 */
package app.model

data class ActiveStreamModel @JvmOverloads constructor(
    val id: Int,
    val tagId: Int,
    val playerLogo: String?,
    val nick: String?,
    val name: String?,
    val teamName: String?,
    val teamLogo: String?,
    val streamPlayerLink: String?,
    val preview: String?,
    val position: Int
)
