package app.calendar3

import ui.feedback.Direction

/**
 * A load-more row at one end of the match list: its text (the day it loads, or empty while a
 * load runs) and the end it loads toward (null for a plain progress row).
 */
data class LoadingItem(
    val text: String = "",
    val direction: Direction? = null
)
