/*
 * Base for adapter delegates. It casts the adapter's data to a list, asks the delegate's predicate
 * whether the item at a position belongs to it, and binds by assigning that item to a
 * DelegateViewBinding holder and passing the payloads on.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import delegate.DelegateFilter
import delegate.DelegateViewBinding

@Suppress("UNCHECKED_CAST")
abstract class ListItemDelegate<I : T, in T : Any, in VH : RecyclerView.ViewHolder> : ListDelegateBase() {

	final override fun isForViewType(position: Int, buffers: Any?): Boolean {
		val items = buffers as List<T>

		// Subclasses must also implement DelegateFilter, or this cast throws.
		return (this as DelegateFilter<I, T, *>).predicate(items[position], items, position)
	}

	final override fun bindViewHolder(data: Any?, i: Int, vh: RecyclerView.ViewHolder, payloads: List<Any>) {
		val item = (data as List<*>)[i]
		val holder = vh as DelegateViewBinding<I>
		// A null item fails this cast, so bound items must be non-null.
		holder.item = item as Any
		holder.onPayloads?.invoke(payloads)
	}
}
