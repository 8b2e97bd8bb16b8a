package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * A RecyclerView adapter over the list in data, whose rows are drawn by the adapter delegates
 * registered in delegates (the first that claims a row draws it). Subclasses set data before the
 * first layout.
 */
abstract class BaseDelegateAdapter<T : List<Any>> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var data: T
    val delegates: AdapterDelegatesManager<Any> = AdapterDelegatesManager<Any>()

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = delegates.getItemViewType(data, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegates.onBindViewHolder(data, position, holder)

    /**
     * The form RecyclerView calls: a full bind (no payloads) goes through the two-argument form,
     * which a subclass may extend (the calendar asks for the next page there).
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
        if (payloads.isEmpty()) onBindViewHolder(holder, position) else delegates.onBindViewHolder(data, position, holder, payloads)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = delegates.onViewRecycled(holder)

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = delegates.onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = delegates.onViewAttachedToWindow(holder)

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = delegates.onViewDetachedFromWindow(holder)
}

/**
 * An adapter delegate for one kind of row of a list adapter: isChildItem claims the row, bindItem
 * fills its holder (payloads empty for a full bind), createViewHolder makes the holder and
 * clearTargets drops what a recycled holder still loads.
 */
abstract class ListRowDelegate : AdapterDelegate<Any>() {

    abstract fun isChildItem(position: Int, items: List<*>): Boolean

    abstract fun bindItem(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder,
                          payloads: MutableList<Any>)

    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    open fun clearTargets(holder: RecyclerView.ViewHolder) {}

    final override fun isForViewType(items: Any, position: Int): Boolean = isChildItem(position, items as List<*>)

    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
        bindItem(items as MutableList<Any>, position, holder, payloads)

    final override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createViewHolder(parent)

    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) = clearTargets(holder)
}
