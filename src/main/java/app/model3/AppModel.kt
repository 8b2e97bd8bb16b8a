/*
 * Describes one app entry by name, icon, app id and URL.
 */
package app.model3

data class AppModel(
    val name: String? = null,
    val icon: String? = null,
    val appId: String? = null,
    val url: String? = null
)
