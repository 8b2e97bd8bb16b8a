package app.ui

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Loads the Streams tab's list again: the reload action of its error state and its pull-to-refresh.
 */
class ReloadStreamListClickListener(private val fragment: StreamListFragment) :
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onClick(v: View?) = onRefresh()

    override fun onRefresh() {
        fragment.presenter.loadTags(HashMap())
    }
}
