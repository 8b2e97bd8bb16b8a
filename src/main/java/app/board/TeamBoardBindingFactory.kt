/*
 * Builds a TeamBoardBinding from a fragment's root view by looking up the status layout, team list
 * and search view in that order. The id variable always holds the lookup in progress, so the
 * exception thrown on a null result names the view that was missing.
 */
package app.board

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TeamBoardBinding
import com.arlib.floatingsearchview.FloatingSearchView
import cyber.ru.ui.widget.StatusLayout
import ru.cyber.R

class TeamBoardBindingFactory : (Fragment) -> TeamBoardBinding {

    override fun invoke(fragment: Fragment): TeamBoardBinding {
        val view = fragment.requireView()
        var id = R.id.ltStatus
        val ltStatus = view.findViewById<StatusLayout>(id)
        if (ltStatus != null) {
            id = R.id.rvTeams
            val rvTeams = view.findViewById<RecyclerView>(id)
            if (rvTeams != null) {
                id = R.id.svTeam
                val svTeam = view.findViewById<FloatingSearchView>(id)
                if (svTeam != null) {
                    // The root view is cast to LinearLayout, so a layout with any other root type
                    // fails here.
                    return TeamBoardBinding(view as LinearLayout, ltStatus, rvTeams, svTeam)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
