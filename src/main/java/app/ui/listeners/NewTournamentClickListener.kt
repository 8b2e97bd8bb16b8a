/*
 * Click handler for NewTournamentActivity. Mode 0 goes back. Any other mode toggles the tournament
 * favorite, passing its tagId as the numeric id and its id as the name, and expects the clicked
 * view to be an ImageView.
 */
package app.ui.listeners

import android.view.View
import android.widget.ImageView
import cyber.ru.activities.NewTournamentActivity

class NewTournamentClickListener(private val activity: NewTournamentActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.onBackPressed()
            }

            else -> activity.handleFavoriteClick("tournament", v as ImageView, activity.tournament?.tagId, activity.tournament?.id)
        }
    }
}
