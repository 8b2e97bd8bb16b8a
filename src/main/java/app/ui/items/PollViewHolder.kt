/*
 * Binds a poll post: comment count, vote total, relative post time and a nested list of answer
 * variants. Each bind builds a PollVoteAdapter over the variants with a PollVoteClickListener tied
 * to this holder, so votes go through that listener rather than the holder. An ended poll is
 * forced into the voted, results-shown state. Taps on the row root go to the TextListener.
 */
package app.ui.items

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PollVoteAdapter
import app.common.AppUtils
import app.ui.binding.PollBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.model.BaseModel
import cyber.ru.model.PollModel
import decoration.ItemDividerDecoration
import listener.TextListener
import ru.cyber.R
import androidx.viewbinding.ViewBindings
import listener.TextListener as BaseViewListener

class PollViewHolder(itemView: View,
                     var clickListener: BaseViewListener?) : PostViewHolder<BaseModel>(itemView), View.OnClickListener {

    val binding by viewBinding {
        val itemRoot = it.itemView
        val layout = itemRoot as ConstraintLayout
        var id = R.id.rvPoll
        // The binding checks rvPoll, comment count, time, title and votes in that order and throws
        // with the ID of the first missing one.
        val recyclerView = ViewBindings.findChildViewById<View>(itemRoot, R.id.rvPoll) as RecyclerView?
        if (recyclerView != null) {
            id = R.id.txtCountComments
            if (ViewBindings.findChildViewById<View>(itemRoot, R.id.txtCountComments) != null) {
                id = R.id.txtTimePost
                if (ViewBindings.findChildViewById<View>(itemRoot, R.id.txtTimePost) != null) {
                    id = R.id.txtTitle
                    if (ViewBindings.findChildViewById<View>(itemRoot, R.id.txtTitle) != null) {
                        id = R.id.txtVotes
                        if (ViewBindings.findChildViewById<View>(itemRoot, R.id.txtVotes) != null) {
                            return@viewBinding PollBinding(layout, layout, recyclerView)
                        }
                    }
                }
            }
        }
        val resourceName = itemRoot.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    val pollList: RecyclerView
    val votesText: TextView

    override val rootView: View get() = itemView

    init {
        // requireViewById throws at construction if either view is absent from the row.
        pollList = itemView.requireViewById(R.id.rvPoll)
        votesText = itemView.requireViewById(R.id.txtVotes)
        val decoration = ItemDividerDecoration(false)
        binding.rvPoll.addItemDecoration(decoration)
        binding.rootLayout.setOnClickListener(this)
    }

    override fun bind(baseItem: BaseModel) {
        val item = baseItem as PollModel
        super.bind(item)
        commentCountView.text = item.commentCount.toString()
        // The vote count both picks the plural form and fills the number into the ended or ongoing
        // string.
        if (item.state?.code == "ended") {
            val context = itemView.context
            votesText.text = context.resources.getQuantityString(R.plurals.poll_votes_ended, item.votes, item.votes)
        } else {
            val context = itemView.context
            votesText.text = context.resources.getQuantityString(R.plurals.poll_votes, item.votes, item.votes)
        }
        timeView.text = AppUtils.formatRelativeTime(itemView.context, item.postedTime)
        // toMutableList gives the adapter its own list, though the variant objects are shared with
        // the model.
        val config = PollVoteAdapter.Config(item.variants.toMutableList(), item.voted)
        config.listener = PollVoteClickListener(item, this, itemView)
        val adapter = PollVoteAdapter(config)
        // if is poll ended then turn on result view
        if (item.state?.code == "ended") {
            // Marking the model voted also makes PollVoteClickListener ignore later taps on this
            // poll.
            item.voted = true
            adapter.showResults = true
        }
        // A new layout manager and adapter are set on every bind, replacing whatever a recycled
        // row showed.
        val divider = LinearLayoutManager(itemView.context)
        pollList.layoutManager = divider
        pollList.adapter = adapter
    }

    override fun onClick(view: View) {
        clickListener?.onError(this)
    }

}
