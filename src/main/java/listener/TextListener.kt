/*
 * Callbacks for received text, an error on an optional holder, and progress on an optional poll
 * holder reported as state, partial and max values.
 */
package listener

import app.ui.items.BaseViewHolder
import app.ui.items.PollViewHolder

interface TextListener {

    fun onText(text: String)
    fun onError(holder: BaseViewHolder<*>?)
    fun onProgress(holder: PollViewHolder?, state: Int, partial: Int, max: Int)
}
