package app.ui

import android.view.View

/**
 * The "go to favourites" button of the Streams tab's empty state: the host's onRetry, which
 * MainActivity answers by switching to the Favourites tab (as ClickHandler2's kind 12 does).
 */
class FavoritesButtonClickListener(private val fragment: StreamListFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.listener?.onRetry()
    }
}
