/*
 * Inflates MatchTimeBinding from the given inflater and parent, in the factory shape that the
 * adapter-delegates view-binding DSL takes.
 */
package app.match.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.MatchTimeBinding

object MatchItemInflater : (LayoutInflater, ViewGroup) -> MatchTimeBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): MatchTimeBinding =
        MatchTimeBinding.inflate(layoutInflater, root)
}
