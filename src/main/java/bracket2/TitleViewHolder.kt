/*
 * Holds the title TextView of a bracket heading row, looked up with requireViewById.
 */
package bracket2

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.cyber.R

class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val title: TextView = view.requireViewById(R.id.txtTitle)

}
