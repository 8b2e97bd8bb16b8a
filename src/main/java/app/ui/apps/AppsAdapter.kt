/*
 * Binds each AppModel to an item_app card with its name and icon. Each holder gets one click
 * listener at creation, which reads holder.appModel when tapped, so every bind must store the
 * row's app first.
 */
package app.ui.apps

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model3.AppModel
import app.ui.listeners.ActionClickListener
import com.bumptech.glide.Glide
import ru.cyber.R

/** The apps of one "our apps" section, a card each; a tapped card hands its address on (ActionClickListener kind 5). */
class AppsAdapter(private val apps: List<AppModel>, private val onAppClickListener: (Uri) -> Unit) :
    RecyclerView.Adapter<AppViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder =
        AppViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)).apply {
            itemView.setOnClickListener(ActionClickListener(5, this, onAppClickListener))
        }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.appModel = apps[position]
        holder.itemView.requireViewById<TextView>(R.id.txtName).text = apps[position].name
        // Glide.with(itemView) ties the load to the view, and a new load into the same ImageView
        // replaces one that a recycled holder still ran.
        Glide.with(holder.itemView).load(apps[position].icon).placeholder(R.drawable.ic_placeholder_item)
            .into(holder.itemView.requireViewById<ImageView>(R.id.imgIcon))
    }

    override fun getItemCount(): Int = apps.size
}
