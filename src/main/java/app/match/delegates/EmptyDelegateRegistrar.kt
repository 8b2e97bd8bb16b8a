/*
 * Binding setup that does nothing, for delegates whose inflated views need no data or listeners.
 */
package app.match.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

object EmptyDelegateRegistrar : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(binding: AdapterDelegateViewBindingViewHolder<*, *>) {}

}
