/*
 * Creates the graphic item's binding by passing the inflater and parent group straight to
 * GraphicItemBinding.inflate.
 */
package app.match.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.GraphicItemBinding

object MatchListInflater : (LayoutInflater, ViewGroup) -> GraphicItemBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup): GraphicItemBinding {
        return GraphicItemBinding.inflate(inflater, group)
    }
}
