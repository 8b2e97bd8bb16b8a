/*
 * Inflates MatchStatisticBinding from the given inflater and parent, in the factory shape that the
 * adapter-delegates view-binding DSL takes.
 */
package app.match.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.MatchStatisticBinding

object PlayerItemInflater : (LayoutInflater, ViewGroup) -> MatchStatisticBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): MatchStatisticBinding =
        MatchStatisticBinding.inflate(layoutInflater, root)
}
