/*
 * Callback for an event on a poll vote row; the holder passed may be null.
 */
package listener

import app.ui.items.PollVoteViewHolder

interface EventListener {

    fun onEvent(target: PollVoteViewHolder?)
}
