/*
 * Shows a list of poll options and, once results are to be shown, animates each option's fill to
 * its vote share. Items come from Config and are edited in place by updateVotes, which copies
 * percentages by position; onBindViewHolder then reads them. Each row's ViewHolder gets the
 * listener held when the row is created, and that listener is read from Config at construction, so
 * it must be set on Config before the adapter is built.
 */
package app.adapters

import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.common.inflateView
import app.common.resolveColor
import app.ui.items.PollVoteViewHolder
import com.bumptech.glide.Glide
import cyber.ru.model.PollVoteModel
import listener.EventListener
import ru.cyber.R

class PollVoteAdapter(config: Config) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list becomes an empty mutable list, so getItemCount returns 0.
     */
    private var items = config.items ?: mutableListOf()
    var showResults = config.showResults
    private var listener = config.listener

    /**
     * Copies votesPercent by index only: data longer than items throws IndexOutOfBoundsException,
     * and rows change on screen only when next bound.
     */
    fun updateVotes(data: List<PollVoteModel>) {
        data.withIndex().forEach {
            items[it.index].votesPercent = it.value.votesPercent
        }
    }
    
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as PollVoteViewHolder
        val item = items[position]
        with(vh.binding) {
            titleText.text = item.title
            if (item.img.isNotEmpty()) {
                tagImage.visibility = View.VISIBLE
                Glide.with(tagImage)
                    .load(item.img)
                    .into(tagImage)
            } else
                tagImage.visibility = View.GONE
            if (showResults) {
                holder.itemView.isClickable = false
                val clipDrawable = voteInside.background as ClipDrawable
                // ClipDrawable levels run from 0 to 10000, so a percent is multiplied by 100: 37%
                // gives level 3700. The animation starts from the current level, so a rebind moves
                // the fill from the old share to the new one.
                val animator = ValueAnimator.ofInt(clipDrawable.level, item.votesPercent * 100)
                animator.duration = 500
                animator.addUpdateListener {
                    val value = it.animatedValue as Int
                    clipDrawable.level = value
                }
                animator.start()
                percentText.text = percentText.resources.getString(R.string.percent, item.votesPercent.toString())
                percentText.visibility = View.VISIBLE
                if (item.clicked)
                    voteOutside.setBackgroundResource(R.drawable.bg_button_vote_poll_voted)
                else {
                    // The unvoted background is a fresh drawable. Its stroke is set to 1dp in
                    // pixels, truncated, so density 2.75 gives 2 px.
                    voteOutside.background = AppCompatResources.getDrawable(holder.itemView.context, R.drawable.bg_button_vote_poll_unvoted)
                    (voteOutside.background as? GradientDrawable)?.setStroke((1 * Resources.getSystem().displayMetrics.density).toInt(), holder.itemView.context.resolveColor(R.attr.colorUnVotedPoll))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflateView(R.layout.item_poll_vote_list)
        return PollVoteViewHolder(view, listener)
    }

    class Config(val items: MutableList<PollVoteModel>?, val showResults: Boolean) {
        var listener: EventListener? = null
    }
}
