package app.ui.items

import android.view.ContextMenu
import android.view.View

/**
 * The long press on a comment row: it hands the row to the list's listener (onCreated), which
 * offers the complaint dialog.
 */
class ErrorReporter(private val holder: CommentViewHolder) : View.OnCreateContextMenuListener {
    override fun onCreateContextMenu(menu: ContextMenu, view: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        holder.clickListener?.onCreated(holder)
    }
}
