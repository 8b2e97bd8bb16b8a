package app.ui.listeners

import android.content.Intent
import android.view.View
import cyber.ru.App
import cyber.ru.activities.MatchChatActivity
import cyber.ru.activities.PreviewActivity
import cyber.ru.activities.TeamActivity
import cyber.ru.activities.TournamentActivity
import app.utils.j_2

/**
 * index 0 goes back, 1 opens the first team, 2 opens the tournament, and any other value opens the
 * match chat.
 */
class PreviewClickListener(@JvmField val activity: PreviewActivity, @JvmField val index: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                val options = a0.e_2.a(activity,
                        k0.c_2(activity.binding.imgFirstTeam, "logo"))
                // With a null series or team every extra is null, and nothing throws.
                activity.startActivity(Intent(activity, TeamActivity::class.java)
                    .putExtra("teamId", activity.series?.firstTeam?.id)
                    .putExtra("txtName", activity.series?.firstTeam?.name)
                    .putExtra("teamImg", activity.series?.firstTeam?.logo)
                    .putExtra("tagId", activity.series?.firstTeam?.tagId), options.b())

                // A missing id is logged as the string "null".
                App.instance.analyticsTracker.logEvent(
                        "to_profile_team",
                        activity.series?.firstTeam?.id.toString(),
                        activity.screenName
                    )
            }
            2 -> {
                j_2.f(activity, TournamentActivity::class.java, "tournamentId" to activity.series?.tournamentId)
            }
            else -> {
                App.instance.analyticsTracker.logEvent("to_chat", "fab", activity.screenName)

                activity.startActivity(
                        Intent(activity, MatchChatActivity::class.java)
                            .putExtra("match_id", activity.series?.seriesId)
                    )
            }
        }

    }
}
