/*
 * Holder for a loading row, with no data or behaviour of its own.
 */
package app.ui.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
