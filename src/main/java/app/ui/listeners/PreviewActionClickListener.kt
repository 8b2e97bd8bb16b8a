/*
 * Handles clicks in a PreviewActivity, with the action picked by the index fixed at construction;
 * the clicked view is not read. Index 0 opens the tournament grid for the series' tournament, 1
 * shows a stream-preview toast, and 2 opens the second team's profile with a shared "logo"
 * transition and logs an analytics event. Any other index passes the series id to
 * handleFavoriteClick as a "game" favourite.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import android.widget.Toast
import cyber.ru.App
import cyber.ru.activities.PreviewActivity
import cyber.ru.activities.TeamActivity
import cyber.ru.tournament.TournamentGridActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import org.jetbrains.anko.internals.AnkoInternals
import ru.cyber.R

class PreviewActionClickListener(
    @JvmField val activity: PreviewActivity, @JvmField val index: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                AnkoInternals.internalStartActivity(activity, TournamentGridActivity::class.java, arrayOf("tournamentId" to activity.series?.tournamentId))
            }

            1 -> {
                Toast.makeText(activity, R.string.stream_preview, Toast.LENGTH_SHORT).show()
            }

            2 -> {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                    Pair(activity.binding.imgSecondTeam, "logo"))
                // Each extra is read with safe calls, so all of them are null when series or
                // secondTeam is null.
                activity.startActivity(Intent(activity, TeamActivity::class.java)
                    .putExtra("teamId", activity.series?.secondTeam?.id)
                    .putExtra("txtName", activity.series?.secondTeam?.name)
                    .putExtra("teamImg", activity.series?.secondTeam?.logo)
                    .putExtra("tagId", activity.series?.secondTeam?.tagId), options.toBundle())

                // The id's toString() gives the text "null" when there is no second team, and that
                // text is still logged.
                App.instance.analyticsTracker.logEvent(
                        "to_profile_team",
                        activity.series?.secondTeam?.id.toString(),
                        activity.getId()
                    )
            }

            else -> activity.handleFavoriteClick("game", activity.binding.imgFavorites, activity.series?.id, null, true)
        }

    }
}
