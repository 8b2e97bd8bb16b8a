/*
 * Immutable display state for one tournament child row: the series data plus the drawables, texts,
 * colour and preview flag that the adapter binds.
 */
package calendar.child

import android.graphics.drawable.Drawable
import app.calendar3.SeriesModel2

data class NewChildModel(
    val series: SeriesModel2,
    val teamPlaceholder: Drawable?,
    val teamLogoSize: Int,
    val cardBackground: Drawable?,
    val scoreText: String?,
    val timeText: String,
    val timeTextColor: Int,
    val videoDrawable: Drawable?,
    val isPreview: Boolean
)
