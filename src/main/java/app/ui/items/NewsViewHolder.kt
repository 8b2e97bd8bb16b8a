/*
 * Holds a news post row and reports taps to a TextListener. The binding checks for the comment
 * count, post time and title views before wrapping the ConstraintLayout root, and throws
 * otherwise.
 */
package app.ui.items

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DualLayoutBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.model.NewsModel
import listener.TextListener
import ru.cyber.R
import androidx.viewbinding.ViewBindings
import listener.TextListener as BaseViewListener

class NewsViewHolder(override val rootView: View,
                     var clickListener: BaseViewListener?) : PostViewHolder<NewsModel>(rootView), View.OnClickListener {

    private val binding by viewBinding {
        val itemRoot = it.itemView
        val layout = itemRoot as ConstraintLayout
        // id tracks the view being checked, so the error names the first absent one. For example,
        // it names txtTimePost when the comment count exists but the time does not.
        var id = R.id.txtCountComments
        if (ViewBindings.findChildViewById<View>(itemRoot, R.id.txtCountComments) != null) {
            id = R.id.txtTimePost
            if (ViewBindings.findChildViewById<View>(itemRoot, R.id.txtTimePost) != null) {
                id = R.id.txtTitle
                if (ViewBindings.findChildViewById<View>(itemRoot, R.id.txtTitle) != null) {
                    return@viewBinding DualLayoutBinding(layout, layout)
                }
            }
        }
        val resourceName = itemRoot.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    init {
        // Reading binding here runs the checks, so a row missing a required view fails when the
        // holder is created.
        binding.secondLayout.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Taps are forwarded through the listener's onError with this holder, and a null listener
        // ignores them.
        clickListener?.onError(this)
    }

}
