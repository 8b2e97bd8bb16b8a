package gameview

import ui.feedback.Direction

/**
 * A games list as its load hooks see it: a load toward direction starts or ends.
 */
interface Game4View {
    fun onItemStateChanged(item: Direction, selected: Boolean)
}
