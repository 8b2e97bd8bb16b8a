/*
 * Exposes a ViewGroup's children as a Sequence; each iterator() starts fresh at index 0.
 */
package views

import android.view.View
import android.view.ViewGroup

class ViewGroupChildren(val group: ViewGroup) : Sequence<View> {
    override fun iterator(): MutableIterator<View> {
        return ViewGroupIterator(group)
    }
}
