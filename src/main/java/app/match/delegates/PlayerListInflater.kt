/*
 * Creates the player statistic binding by passing the inflater and parent group straight to
 * MatchStatisticBinding.inflate.
 */
package app.match.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.MatchStatisticBinding

object PlayerListInflater : (LayoutInflater, ViewGroup) -> MatchStatisticBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup): MatchStatisticBinding {
        return MatchStatisticBinding.inflate(inflater, group)
    }
}
