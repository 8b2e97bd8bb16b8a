package bracket

import android.util.SparseArray
import cyber.ru.model.TournamentGrid
import cyber.ru.tournament.TournamentGridActivity
import loader.GridLoader

class GridLoadCallback(
    private val activity: TournamentGridActivity,
    private val grids: SparseArray<ArrayList<TournamentGrid>>
) : GridLoader.Callback {
    override fun onLoadStarted(loader: GridLoader.Task?) {}

    override fun onLoaded(loader: GridLoader.Task?) {
        // Posted to the activity handler so onLoaded runs on that handler's thread, not the
        // loader's.
        activity.handler.post {
            // valueAt walks keys in ascending order, so the groups are joined in key order.
            val list = (0 until grids.size()).flatMap {
                grids.valueAt(it)
            }
            activity.onLoaded(list)
        }
    }

    override fun onLoadFailed(loader: GridLoader.Task?) {}
}
