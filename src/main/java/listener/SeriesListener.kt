/*
 * Callbacks for a series being added, updated or removed, each given a possibly null
 * ActiveStreamViewHolder.
 */
package listener

import app.ui.items.ActiveStreamViewHolder

interface SeriesListener {

    fun onSeriesAdded(holder: ActiveStreamViewHolder?)
    fun onSeriesUpdated(holder: ActiveStreamViewHolder?)
    fun onSeriesRemoved(holder: ActiveStreamViewHolder?)
}
