package app.ui.apps

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model3.AppModel

/**
 * One app of an "our apps" section. appModel is the app the row shows; a click through
 * app.ui.listeners.ActionClickListener (type 5) opens its url, and before appModel is set that
 * click throws.
 */
class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var appModel: AppModel
}
