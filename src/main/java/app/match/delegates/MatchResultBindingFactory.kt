/*
 * Supplies the MatchTimeBinding for the match time row by passing the inflater and parent straight
 * to MatchTimeBinding.inflate, with no view checks of its own.
 */
package app.match.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.MatchTimeBinding

internal val matchResultBindingFactory: Function2<LayoutInflater, ViewGroup, MatchTimeBinding> = { layoutInflater, root ->
    (MatchTimeBinding.inflate(layoutInflater, root))
}

/**
 * The factory under the name the adapters use.
 */
object MatchResultBindingFactory : (LayoutInflater, ViewGroup) -> MatchTimeBinding by matchResultBindingFactory
