/*
 * Callbacks for a player row paired with an Int item, and for a bare index with no holder.
 */
package listener

import app.ui.items.PlayerViewHolder

interface ItemListener {

    fun onItem(holder: PlayerViewHolder?, item: Int)
    fun onIndex(index: Int)
}
