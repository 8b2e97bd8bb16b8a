/*
 * Inflates the score row without attaching it and looks up its four required child views in a
 * fixed order. It returns an ItemMatchScoreBinding only when all four are present.
 */
package app.match.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ItemMatchScoreBinding
import cyber.ru.ui.widget.ScoreBar
import ru.cyber.R
import ru.cyber.R.id as ViewIds

object MatchScoreInflater : (LayoutInflater, ViewGroup) -> ItemMatchScoreBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup): ItemMatchScoreBinding {
        val view = inflater.inflate(R.layout.item_match_score, group, false)
        // ID of the view being looked up, reported if it is missing
        var missingId = ViewIds.sbValue
        val sbValue = view.findViewById<ScoreBar>(ViewIds.sbValue)
        // Each successful lookup moves missingId to the next one. Falling out of any nested branch
        // therefore reports the first view not found, checked in the order sbValue,
        // txtDescription, txtDireValue, txtRadiantValue.
        if (sbValue != null) {
            missingId = ViewIds.txtDescription
            val txtDescription = view.findViewById<TextView>(ViewIds.txtDescription)
            if (txtDescription != null) {
                missingId = ViewIds.txtDireValue
                val txtDireValue = view.findViewById<TextView>(ViewIds.txtDireValue)
                if (txtDireValue != null) {
                    missingId = ViewIds.txtRadiantValue
                    val txtRadiantValue = view.findViewById<TextView>(ViewIds.txtRadiantValue)
                    if (txtRadiantValue != null) {
                        // The root must be a ConstraintLayout, otherwise this cast throws
                        // ClassCastException instead of the missing-view error.
                        return ItemMatchScoreBinding(
                            view as ConstraintLayout,
                            sbValue,
                            txtDescription,
                            txtDireValue,
                            txtRadiantValue
                        )
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
