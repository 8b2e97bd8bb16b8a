/*
 * Inflates the title row, whose root must be a TextView. That same TextView is passed as both the
 * root and the title view of a ToolbarBinding.
 */
package app.match.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.ToolbarBinding
import ru.cyber.R

object MatchTitleInflater : (LayoutInflater, ViewGroup) -> ToolbarBinding {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup
    ): ToolbarBinding {
        val view = inflater.inflate(R.layout.item_match_title, group, false)
            ?: throw NullPointerException("rootView")
        val textView = view as TextView
        return ToolbarBinding(textView, textView, 0)
    }
}
