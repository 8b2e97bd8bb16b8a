/*
 * Click handler for TeamActivity. Mode 0 goes back. Any other mode toggles the team favorite by
 * tagId and does nothing when tagId is not positive; the clicked view must be an ImageView.
 */
package app.ui.listeners

import android.view.View
import android.widget.ImageView
import cyber.ru.activities.TeamActivity

class TeamClickListener(private val activity: TeamActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.onBackPressed()
            }

            else -> if (activity.tagId > 0) {
                activity.handleFavoriteClick("team", v as ImageView, activity.tagId, null)
            }
        }
    }
}
