/*
 * Turns SeriesModel2 entities into NewChildModel rows in input order, resolving drawables, strings
 * and colours through the ResourceProvider for each entity. Status 3 marks a live match, and
 * statuses 3 and 4 both mark a row as not a preview. Night mode on App picks the card background
 * and the theme used for the time colour.
 */
package calendar.child

import app.calendar3.SeriesModel2
import app.common.ResourceProvider
import app.common.AppUtils
import cyber.ru.App
import ru.cyber.R
import java.util.ArrayList
import java.util.Calendar
import calendar.child.NewChildModel as ChildModel2

internal data class ChildModelDataMapper(
    val resourceManager: ResourceProvider,
    val calendar: Calendar = Calendar.getInstance()
) {

    /**
     * Used as both width and height of the placeholder bounds and as every row's logo size.
     */
    val logoSize = resourceManager.getVersion()

    /**
     * Live rows take their colour from getCount(); other rows resolve it from the theme chosen by
     * night mode.
     */
    fun getThemeResource(isLive: Boolean): Int {
        val theme = if (App.instance.nightMode)
            R.style.AppCompatAppTheme_Night
        else
            R.style.AppCompatAppTheme
        return if (isLive) {
            resourceManager.getCount()
        } else {
            resourceManager.getResolvedId(theme)
        }
    }

    fun map(entityList: List<SeriesModel2>): ArrayList<ChildModel2> {
        // Capacity is preset to the entity count, since each entity yields exactly one row.
        val downloads = ArrayList<ChildModel2>(entityList.size)
        for (entity in entityList) {
            val teamPlaceholder = resourceManager.getDrawable(R.drawable.placeholder_team)?.apply {
                // Bounds let the placeholder draw as a logoSize square when used as a compound
                // drawable.
                setBounds(0, 0, logoSize, logoSize)
            }
            val teamLogoSize = logoSize
            val score0 = App.instance.nightMode
            val drawable = if (score0)
                R.drawable.card_match_black
            else
                R.drawable.card_match_white
            val cardBackground = resourceManager.getDrawable(drawable)
            val totalScore = entity.firstTeam?.teamScore
            val secondTeamTeamScore = entity.secondTeam?.teamScore
            // Formatted only when both teams have a score, e.g. 2 and 1 through R.string.score;
            // otherwise the row has no score text.
            val scoreText = if (totalScore != null && secondTeamTeamScore != null)
                resourceManager.formatString(R.string.score, totalScore, secondTeamTeamScore)
            else
                null

            // status 3 is a live match
            val isScoreVisible = entity.status == 3
            val start = entity.start
            // Live rows show the live label, others their formatted start time, and rows without a
            // start show an empty string.
            val time =
                if (isScoreVisible) resourceManager.getString(R.string.live) else if (start != null) AppUtils.formatTime(
                    start.toLong()
                ) else ""

            val textColor = getThemeResource(entity.status == 3)
            // A video icon appears only when the series has streams, active for live matches and
            // inactive otherwise.
            val videoDrawable =
                if (entity.streamList.isNotEmpty()) {
                    val resource = if (isScoreVisible) {
                        R.drawable.ic_video_active
                    } else {
                        R.drawable.ic_video_inactive
                    }
                    resourceManager.getDrawable(resource)
                } else {
                    null
                }

            // neither live (3) nor finished (4)
            val isPreview = entity.status != 3 && entity.status != 4
            downloads.add(
                ChildModel2(
                    entity,
                    teamPlaceholder,
                    teamLogoSize,
                    cardBackground,
                    scoreText,
                    time,
                    textColor,
                    videoDrawable,
                    isPreview
                )
            )
        }
        return downloads
    }
}
