/*
 * Notification settings entry; only buildTo is a var, so it alone can change after construction.
 */
package app.model

data class NotificationModel @JvmOverloads constructor(
    val type: Int = 0,
    val block: Boolean = false,
    val buildFrom: Int = 0,
    var buildTo: Int = 0,
    val text: Map<String, String>? = null
)
