/*
 * Builds a NewGroupModel from a calendar3 TournamentModel and an optional tag in yyyy-MM-dd form,
 * producing day text, a weekday or month label, a color and display flags. The calendar field
 * holds the latest date that got a weekday label. It changes across calls, so results depend on
 * the order in which tags are mapped.
 */
package app.calendar

import app.calendar3.TournamentModel
import app.common.AppUtils
import app.common.ResourceProvider
import cyber.ru.App
import ru.cyber.R
import java.util.Calendar

data class GroupModelDataMapper(val resourceManager: ResourceProvider, val calendar: Calendar = Calendar.getInstance()) {

    fun map(model: TournamentModel, tag: String?) : NewGroupModel {

        val tournamentId = model.id
        val tournamentOldTagId = model.oldTagId
        val tournamentName = model.title
        // Takes the two-character day from the end of the tag; a null tag leaves the date hidden.
        val dailyText = tag?.substring(tag.length - 2)
        var monthText: String? = null

        if (tag != null) {
            // Changes the pattern of a shared formatter, so it is set again before each parse.
            val dateFormat = AppUtils.dateFormat
            dateFormat.applyPattern("yyyy-MM-dd")
            val date = dateFormat.parse(tag)
            // Dates later than the last shown one that pass the check get a weekday label, others the month name
            if (date != null && date.compareTo(calendar.time) > 0 && AppUtils.isSameWeek(date)) {
                // Moves the threshold forward. Since the comparison is strict, a repeat of the
                // same date falls to the month branch.
                calendar.time = date
                dateFormat.applyPattern("EEE")
                monthText = dateFormat.format(date).toString()
            } else {
                val months = resourceManager.getStringArray2()
                // Characters five to three from the end are the month; month "03" picks array
                // index 2, because the array starts at zero.
                val monthIndex = tag.substring(tag.length - 5, tag.length - 3)
                monthText = months[monthIndex.toInt() - 1]
            }
        }

        // Active tournaments take getCount(); inactive ones take a value resolved from the current
        // day or night theme.
        val color = if (model.isActive) {
            resourceManager.getCount()
        } else {
            val theme = if (App.instance.nightMode) R.style.AppCompatAppTheme_Night else R.style.AppCompatAppTheme
            resourceManager.getResolvedId(theme)
        }

        val isShowDate = dailyText != null
        val isActive = model.isActive

        return NewGroupModel(tournamentId, tournamentOldTagId, tournamentName, dailyText, monthText, color, isShowDate, isActive)
    }
}
