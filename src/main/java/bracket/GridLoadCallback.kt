package bracket

import android.util.SparseArray
import com.google.android.material.tabs.TabLayout
import cyber.ru.model.TournamentGrid
import cyber.ru.tournament.TournamentGridActivity

class GridLoadCallback(
    private val activity: TournamentGridActivity,
    private val grids: SparseArray<ArrayList<TournamentGrid>>
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Posted to the activity handler, so the columns are rebuilt after the tab switch
        // completes.
        activity.handler.post {
            // Tab positions are the grid keys: 0 losers, 1 winners, 2 final.
            val list = grids[tab?.position ?: 0] ?: ArrayList()
            activity.bindGrids(list)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
