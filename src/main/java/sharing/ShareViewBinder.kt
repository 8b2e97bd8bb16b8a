package sharing

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import app.common.AppUtils
import app.ui.binding.LiveShareBinding
import cyber.ru.series.SeriesModel
import databinding.SeriesShareBinding
import ru.cyber.R

/**
 * Fills the share card of a REST series (the live card or the card of a finished or coming
 * series): the league, the series type, both logos with the score between them, the teams and the
 * date.
 */
class ShareViewBinder private constructor(
    private val tournament: TextView,
    private val type: TextView,
    private val firstLogo: ImageView,
    private val result: TextView,
    private val secondLogo: ImageView,
    private val teams: TextView,
    private val date: TextView
) {
    constructor(card: LiveShareBinding) : this(card.tournament, card.type, card.firstTeamImage, card.result,
        card.secondTeamImage, card.team, card.date)

    constructor(card: SeriesShareBinding) : this(card.tournament, card.type, card.firstTeamImage, card.result,
        card.secondTeamImage, card.team, card.date)

    /** The logos are the header's (null while one has not loaded). */
    fun bind(model: SeriesModel, firstTeamLogo: Drawable?, secondTeamLogo: Drawable?) {
        val context = teams.context
        tournament.text = model.leagueName
        type.text = AppUtils.seriesTypeLabel(model.type)
        firstLogo.setImageDrawable(firstTeamLogo)
        secondLogo.setImageDrawable(secondTeamLogo)
        result.text = context.getString(R.string.score, model.firstTeam?.wins, model.secondTeam?.wins)
        teams.text = context.getString(R.string.share_team, model.firstTeam?.name, model.secondTeam?.name)
        date.text = AppUtils.formatDateTime(model.start)
    }
}
