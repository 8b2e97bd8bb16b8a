/*
 * Inflates item_match_heroes without attaching it to the parent and builds a MatchHeroesBinding by
 * hand. It looks up the dire row, the radiant row and the description in that order.
 * viewBindingIndex moves forward with each successful lookup, so a missing view throws a
 * NullPointerException that names the resource of the view that was not found.
 */
package app.match.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.MatchHeroesBinding
import com.google.android.flexbox.FlexboxLayout
import ru.cyber.R

internal val matchHeroesBindingFactory: Function2<LayoutInflater, ViewGroup, MatchHeroesBinding> = { layoutInflater, root ->
    val rootView = layoutInflater.inflate(R.layout.item_match_heroes, root, false)
    // Id of the view currently being looked up, reported if it is missing
    var viewBindingIndex = R.id.flDireHeroes
    val flDireHeroes: FlexboxLayout? = ViewBindings.findChildViewById(rootView, R.id.flDireHeroes)
    if (flDireHeroes != null) {
        // Advanced only after the dire row is found, so a failure from here on reports the radiant
        // row.
        viewBindingIndex = R.id.flRadiantHeroes
        val flRadiantHeroes: FlexboxLayout? = ViewBindings.findChildViewById(rootView, R.id.flRadiantHeroes)
        if (flRadiantHeroes != null) {
            viewBindingIndex = R.id.txtDescription
            val txtDescription: TextView? = ViewBindings.findChildViewById(rootView, R.id.txtDescription)
            if (txtDescription != null) {
                // The root view is cast to ConstraintLayout, so this layout's root must be one.
                MatchHeroesBinding(rootView as ConstraintLayout, flDireHeroes, flRadiantHeroes, txtDescription)
            } else {
                // Reached only when both rows exist, so the message names txtDescription.
                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(viewBindingIndex)))
            }
        } else {
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(viewBindingIndex)))
        }
    } else {
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(viewBindingIndex)))
    }
}

/**
 * The factory under the name the adapters use.
 */
object MatchHeroesBindingFactory : (LayoutInflater, ViewGroup) -> MatchHeroesBinding by matchHeroesBindingFactory
