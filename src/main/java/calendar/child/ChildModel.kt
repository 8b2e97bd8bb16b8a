/*
 * Holds one series row with every display value resolved ahead of binding, and takes its date from
 * the series at construction so it can serve as a DateHolder.
 */
package calendar.child

import android.graphics.drawable.Drawable
import calendar.DateHolder
import cyber.ru.series.SeriesModel

data class ChildModel(
        @JvmField
        val series: SeriesModel,
        val teamPlaceholder: Drawable?,
        val teamLogoSize: Int,
        val cardBackground: Drawable?,
        val scoreText: String?,
        val timeText: String,
        val timeTextColor: Int,
        val videoDrawable: Drawable?,
        @JvmField
        val isPreview: Boolean) : DateHolder {
    override var date = series.date
}
