package app.calendar3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.inflateView
import app.ui.items.BaseViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.cyber.R

/**
 * The match list's delegate for rows it has nothing to draw for: as the fallback (kind 1) it
 * draws any row no other delegate claims as an empty row (item_fallback, as the app's other lists
 * do). The list holds no header rows, so registered as a delegate (kind 0) it claims no row.
 */
class HeaderItem(@Suppress("UNUSED_PARAMETER") kind: Int) : AdapterDelegate<Any>() {

    override fun isForViewType(items: Any, position: Int): Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BaseViewHolder<Any>(parent.inflateView(R.layout.item_fallback))

    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
    }
}
