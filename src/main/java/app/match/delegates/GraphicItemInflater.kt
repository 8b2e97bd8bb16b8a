/*
 * Inflates GraphicItemBinding from the given inflater and parent, in the factory shape that the
 * adapter-delegates view-binding DSL takes.
 */
package app.match.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.GraphicItemBinding

object GraphicItemInflater : (LayoutInflater, ViewGroup) -> GraphicItemBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): GraphicItemBinding =
        GraphicItemBinding.inflate(layoutInflater, root)
}
