/*
 * A titled group of apps whose list defaults to empty, not null.
 */
package app.model3

import java.util.Collections

data class AppSectionModel(
    val id: String? = null,
    val title: String? = null,
    val apps: List<AppModel> = Collections.emptyList()
)
