/*
 * Common RecyclerView holder base, typed by the model it shows.
 */
package app.ui.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view)
