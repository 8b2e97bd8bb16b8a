/*
 * Holds a feed comment row, hooks its taps and context menu, and draws a thin outline in the
 * inactive colour around the reply and rating buttons. Taps on the rating and reply buttons go
 * through onClick to the optional StateListener, which receives this holder so it can tell which
 * row was hit.
 */
package app.ui.items

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.resolveColor
import app.model.FeedCommentsModel
import app.utils.AppUtils.Companion.dpToPx
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.databinding.ItemListFeedCommentsBinding
import listener.StateListener
import ru.cyber.R

class CommentViewHolder(view : View, val clickListener : StateListener?) : BaseViewHolder<FeedCommentsModel>(view),
    View.OnClickListener {
    private val bindingDelegate = viewBinding(ItemListFeedCommentsBinding::bind)
    val binding by bindingDelegate

    /**
     * The !! assertion makes construction throw if the layout lacks this view, so every layout
     * used with this holder must contain all four.
     */
    val rateCountView : TextView = view.findViewById(R.id.txtRateCount)!!
    val rateUpView : ImageView = view.findViewById(R.id.imgRatePlus)!!
    val rateDownView : ImageView = view.findViewById(R.id.imgRateMinus)!!
    val parentInfoView : View = view.findViewById(R.id.llParentInfo)!!

    init {
        val b = binding
        b.txtShowParentInfo.setOnClickListener(this)
        b.imgRateMinus.setOnClickListener(this)
        b.imgRatePlus.setOnClickListener(this)
        b.txtReply.setOnClickListener(this)
        b.root.setOnCreateContextMenuListener(ErrorReporter(this))

        // 1dp outline in the inactive colour around the reply and rating buttons
        val strokeWidth = view.context.dpToPx(1)
        val borderColor = view.context.resolveColor(R.attr.colorInactiveHybrid)

        // The cast assumes the button background is a GradientDrawable. Any other drawable throws
        // ClassCastException here, before the stroke is set.
        val border = b.txtReply.background as GradientDrawable
        border.setStroke(strokeWidth, borderColor)

        val rateDownBorder = b.imgRateMinus.background as GradientDrawable
        rateDownBorder.setStroke(strokeWidth, borderColor)

        val rateUpBorder = b.imgRatePlus.background as GradientDrawable
        rateUpBorder.setStroke(strokeWidth, borderColor)
    }

    /**
     * Maps the clicked view's id to one listener callback. Ids without a branch do nothing, and a
     * null listener also does nothing.
     */
    override fun onClick(view: View) {
        when(view.id) {
            R.id.imgRateMinus -> clickListener?.onLoaded(this)
            R.id.imgRatePlus -> clickListener?.onCancelled(this)
            R.id.txtReply -> clickListener?.onFailed(this)
        }
    }
}
