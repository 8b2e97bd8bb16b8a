/*
 * Lifecycle callbacks for list rows: creation and change take a non-null CommentViewHolder, while
 * load, failure and cancellation accept any non-null BaseViewHolder.
 */
package listener

import app.ui.items.BaseViewHolder
import app.ui.items.CommentViewHolder

interface StateListener {

    fun onCreated(holder: CommentViewHolder)
    fun onChanged(holder: CommentViewHolder)
    fun onLoaded(holder: BaseViewHolder<*>)
    fun onFailed(holder: BaseViewHolder<*>)
    fun onCancelled(holder: BaseViewHolder<*>)
}
