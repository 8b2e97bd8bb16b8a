/*
 * Supplies the detail delegate with a LayoutInflater taken from the parent view's context.
 */
package app.match.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

object DetailInflaterProvider : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
