/*
 * Per-tab settings for the favorites list and its placeholder image.
 */
package favorites

interface FavoritesConfig {
    val supportsFavorites: Boolean
    val placeholderRes: Int
}
