package common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.inflateView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.cyber.R

/**
 * The progress row a paged list shows at its end while the next page loads (item_progress). It
 * claims the ProgressRow marker the list adds for that time.
 */
class DefaultItemDelegate(@Suppress("UNUSED_PARAMETER") kind: Int) : AdapterDelegate<Any>() {

    override fun isForViewType(items: Any, position: Int): Boolean = (items as List<*>)[position] === ProgressRow

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(parent.inflateView(R.layout.item_progress)) {}

    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
    }

    /** The list entry of the progress row. */
    object ProgressRow
}
