/*
 * Routes clicks in a PreviewActivity by the index fixed at construction. Index 0 goes back, 1
 * opens the first team's profile with a shared "logo" transition and logs it, and 2 opens the
 * tournament screen. Any other index logs a chat event and opens the match chat for the series.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import cyber.ru.App
import cyber.ru.activities.MatchChatActivity
import cyber.ru.activities.PreviewActivity
import cyber.ru.activities.TeamActivity
import cyber.ru.activities.TournamentActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import org.jetbrains.anko.internals.AnkoInternals

class PreviewClickListener(@JvmField val activity: PreviewActivity, @JvmField val index: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                        Pair(activity.binding.imgFirstTeam, "logo"))
                // The extras come from safe calls, so they are all null when series or firstTeam
                // is null.
                activity.startActivity(Intent(activity, TeamActivity::class.java)
                    .putExtra("teamId", activity.series?.firstTeam?.id)
                    .putExtra("txtName", activity.series?.firstTeam?.name)
                    .putExtra("teamImg", activity.series?.firstTeam?.logo)
                    .putExtra("tagId", activity.series?.firstTeam?.tagId), options.toBundle())

                // id.toString() logs the text "null" when there is no first team.
                App.instance.analyticsTracker.logEvent(
                        "to_profile_team",
                        activity.series?.firstTeam?.id.toString(),
                        activity.getId()
                    )
            }
            2 -> {
                // PreviewActionClickListener's index 0 opens TournamentGridActivity; this index
                // opens TournamentActivity with the same "tournamentId" argument.
                AnkoInternals.internalStartActivity(activity, TournamentActivity::class.java, arrayOf("tournamentId" to activity.series?.tournamentId))
            }
            else -> {
                // The event is logged before the chat starts. The "match_id" extra is null when
                // series is null.
                App.instance.analyticsTracker.logEvent("to_chat", "fab", activity.getId())

                activity.startActivity(
                        Intent(activity, MatchChatActivity::class.java)
                            .putExtra("match_id", activity.series?.id)
                    )
            }
        }

    }
}
