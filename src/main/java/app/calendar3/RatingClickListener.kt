package app.calendar3

import android.content.Intent
import android.view.View
import cyber.ru.App
import cyber.ru.rating.RatingActivity

/**
 * The match list's rating button: logs "to_circuit" and opens the team rating.
 */
class RatingClickListener(private val fragment: TournamentListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        App.instance.analyticsTracker.logEvent("to_circuit", "match-center", fragment.screenId())
        fragment.startActivity(Intent(fragment.requireContext(), RatingActivity::class.java))
    }
}
