/*
 * Holds one poll answer row and sends taps to an EventListener. Its binding requires the tag
 * image, inner vote layout, percent and title views, and throws with the first missing ID. Setup
 * outlines the outer view in the unvoted color. It also wraps the inner background in a horizontal
 * ClipDrawable anchored at the start, so its level can show a share as a partial fill.
 */
package app.ui.items

import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.ui.binding.PollVoteItemBinding
import app.common.resolveColor
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.model.PollVoteModel
import listener.EventListener
import app.utils.AppUtils.Companion.dpToPx
import ru.cyber.R
import androidx.viewbinding.ViewBindings

class PollVoteViewHolder(view: View, var voteListener: EventListener?) : BaseViewHolder<PollVoteModel>(view), View.OnClickListener {

    /**
     * Looked up by ID at construction, throwing if absent. PollVoteClickListener sets its
     * background after a vote.
     */
    val voteOutside: View = view.requireViewById(R.id.llVoteOutSide)

    val binding by viewBinding {
        val itemRoot = it.itemView
        var id = R.id.imgTag
        val tagImage = ViewBindings.findChildViewById<View>(itemRoot, R.id.imgTag) as ImageView?
        if (tagImage != null) {
            id = R.id.llVoteInSide
            val voteInside = ViewBindings.findChildViewById<View>(itemRoot, R.id.llVoteInSide) as LinearLayout?
            if (voteInside != null) {
                val outsideLayout = itemRoot as LinearLayout
                id = R.id.txtPercent
                val percentText = ViewBindings.findChildViewById<View>(itemRoot, R.id.txtPercent) as TextView?
                if (percentText != null) {
                    id = R.id.txtTitle
                    val titleText = ViewBindings.findChildViewById<View>(itemRoot, R.id.txtTitle) as TextView?
                    if (titleText != null) {
                        return@viewBinding PollVoteItemBinding(outsideLayout, tagImage, voteInside, outsideLayout, percentText, titleText)
                    }
                }
            }
        }
        val resourceName = itemRoot.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    init {
        binding.voteOutside.setOnClickListener(this)
        // outline the vote view with the unvoted color
        val gradientDrawable = binding.voteOutside.background
        // Only a GradientDrawable background gets the 1 dp stroke, and any other background is
        // left unchanged.
        if (gradientDrawable is GradientDrawable) {
            gradientDrawable.setStroke(view.context.dpToPx(1), view.context.resolveColor(
                R.attr.colorUnVotedPoll
            ))
            binding.voteOutside.background = gradientDrawable
        }
        // set color to view, what means poll is clicked by user
        val drawable = AppCompatResources.getDrawable(view.context, R.drawable.bg_button_vote_poll_clicked)
        // If the drawable is not a GradientDrawable, the tint is skipped, but the drawable is
        // still wrapped below.
        val gradient = drawable as? GradientDrawable
        gradient?.setColor(view.context.resolveColor(
            R.attr.colorUnVotedPoll
        ))
        // A ClipDrawable at level 0 shows nothing until its level is raised, reaching a full bar
        // at 10000.
        binding.voteInside.background = ClipDrawable(drawable, Gravity.START, ClipDrawable.HORIZONTAL)
    }

    override fun onClick(view: View) {
        voteListener?.onEvent(this)
    }
}
