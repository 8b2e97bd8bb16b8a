/*
 * Holds an app list: a main list plus grouped sections.
 */
package app.model3

data class AppListModel(
    val main: List<AppModel>? = null,
    val sections: List<AppSectionModel>? = null
)
