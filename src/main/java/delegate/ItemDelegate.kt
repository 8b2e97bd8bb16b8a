package delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * One row type of a DelegateAdapter (app.ui.adapter): binding inflates the row, on picks the items
 * it draws, setup runs once per view holder (and registers its bind block), layoutInflater gives
 * the inflater for a parent. The delegate is typed for the adapter's delegate list, which hands it
 * the whole item list.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
inline fun <reified I : Any, V : ViewBinding> ItemDelegate(
    noinline binding: (LayoutInflater, ViewGroup) -> V,
    noinline on: (Any, List<Any>, Int) -> Boolean,
    noinline setup: AdapterDelegateViewBindingViewHolder<I, V>.() -> Unit,
    noinline layoutInflater: (ViewGroup) -> LayoutInflater
): AdapterDelegate<Any> =
    adapterDelegateViewBinding<I, Any, V>(binding, on, layoutInflater, setup) as AdapterDelegate<Any>
