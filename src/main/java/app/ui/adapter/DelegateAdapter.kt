package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * A RecyclerView adapter whose rows are drawn by adapter delegates: a row goes to the first of
 * delegates that claims it, else to fallbackDelegate. The delegates read displayItems, the list
 * shown; delegates and fallbackDelegate are read once, when the first row is laid out.
 */
abstract class DelegateAdapter<T : List<Any>> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var displayItems: T
    val delegates: MutableList<AdapterDelegate<Any>> = ArrayList()
    var fallbackDelegate: AdapterDelegate<Any>? = null

    /**
     * The delegates list under the name MatchItemAdapter2 fills it by.
     */
    val delegateManager: MutableList<AdapterDelegate<Any>>
        get() = delegates

    private val manager by lazy {
        AdapterDelegatesManager<Any>().also { manager ->
            delegates.forEach { manager.addDelegate(it) }
            manager.setFallbackDelegate(fallbackDelegate)
        }
    }

    override fun getItemCount(): Int = displayItems.size

    override fun getItemViewType(position: Int): Int = manager.getItemViewType(displayItems, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        manager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        manager.onBindViewHolder(displayItems, position, holder)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
        manager.onBindViewHolder(displayItems, position, holder, payloads)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = manager.onViewRecycled(holder)

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = manager.onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = manager.onViewAttachedToWindow(holder)

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = manager.onViewDetachedFromWindow(holder)
}
