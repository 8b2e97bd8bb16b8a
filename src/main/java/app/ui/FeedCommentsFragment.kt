/*
 * Shows a paged list of comments for one feed item and reacts to the presenters' callbacks through
 * CommentsView and ErrorView. onCreate copies the arguments into fields, and onViewCreated then
 * builds the ad wrapper, both presenters and the adapter with its row listener, and requests the
 * first page with 0 as the last id. Later pages come from LoadMoreListener and from error retries,
 * which send the id of the last adapter item, while requestParams carries the optional order into
 * every request. Votes change a row at once and record votedPosition; the rating result then
 * either stores the server total or resets the row through bindVoteButtons.
 */
package app.ui

import app.adapters.CommentAdapter
import ads.CommentSource
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.listeners.PreviewCallbacks
import app.common.showComplaintDialog
import app.common.resolveColor
import cyber.ru.App
import cyber.ru.ad.WPAdWrapper
import cyber.ru.databinding.FragmentFeedCommentsListBinding
import decorations.DividerDecoration
import app.ui.items.BaseViewHolder
import app.ui.items.CommentViewHolder
import java.lang.ref.WeakReference
import listener.StateListener
import app.model.FeedCommentsModel
import app.model.TestRateModel
import ui.feedback.PaginationScrollListener
import app.presenter.CommentPresenter
import app.presenter.RatingPresenter3 as RatingPresenterImpl
import ru.cyber.R
import views.CommentsView
import app.view.ErrorView

class FeedCommentsFragment : UnAuthorizedFragment(R.layout.fragment_feed_comments_list), CommentsView, ErrorView {

    /**
     * The delegate binds to the fragment's view, so it is only usable between onViewCreated and
     * the destruction of the view.
     */
    val binding by viewBinding(FragmentFeedCommentsListBinding::bind)

    /**
     * Created in onViewCreated; LoadMoreListener and the retry closures use it, so they must not
     * run before that or the lateinit access throws.
     */
    lateinit var feedCommentsListPresenter: CommentPresenter
    /**
     * A new wrapper is made for each view and added to the fragment lifecycle; onDestroyView
     * removes it again.
     */
    private lateinit var wpAdWrapper: WPAdWrapper

    /**
     * Read from the "id" argument and used both as the request id and inside every analytics path.
     */
    var commentId = 0
    private var feedType: String? = null
    /**
     * Clears itself in showComments after the first reply selection, so the jump to replyPos
     * happens once.
     */
    private var writeComment = false
    /**
     * Zero means there is no parent comment, and no p_comment_id is sent to host.
     */
    private var parentCommentId = 0
    private var replyPos = 0
    /**
     * Holds -1 until the first vote. Both rate handlers overwrite it, and the result callbacks use
     * it to find the comment, so only the latest vote is tracked.
     */
    private var votedPosition = -1
    var commentsAdapter: CommentAdapter? = null

    private var scrollListener: LoadMoreListener? = null
    private var host: PreviewCallbacks? = null
    /**
     * Set by the first showComments; until then LoadMoreListener ignores scrolling, so no page is
     * requested from an empty list.
     */
    private var hasLoaded = false

    /**
     * Shared with every loadComments call, including those from LoadMoreListener; it holds "order"
     * only when that argument was given.
     */
    val requestParams = HashMap<String, String>()
    /**
     * Reused for each reply, so a new reply overwrites the previous p_comment_id before the map
     * reaches host.
     */
    private val replyParams = HashMap<String, String>()

    companion object Factory {
        // Writes the argument keys that onCreate reads back.
        fun newInstance(
            commentId: Int,
            type: String?,
            order: String?,
            writeComment: Boolean
        ): FeedCommentsFragment {
            val args = Bundle()
            args.putInt("id", commentId)
            args.putString("type", type)
            args.putBoolean("write_comment", writeComment)
            // The key is put only when order is not null, so onCreate never reads a null order.
            order?.let { args.putString("order", it) }
            val fragment = FeedCommentsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the activity does not implement PreviewCallbacks; every host?. call is
        // then skipped.
        host = context as? PreviewCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "id" leaves commentId at 0 because getInt returns 0 by default. The other keys
        // are checked first, so their field defaults survive.
        arguments?.run {
            commentId = this.getInt("id")
            feedType = this.getString("type")
            if (containsKey("write_comment")) {
                writeComment = getBoolean("write_comment")
            }
            if (containsKey("p_comment_id")) {
                parentCommentId = getInt("p_comment_id")
            }
            if (containsKey("order")) {
                // A present key whose value is null makes requireNotNull throw
                // IllegalArgumentException.
                requestParams["order"] = requireNotNull(getString("order")) { "order cannot be null" }
            }
            if (containsKey("reply_pos")) {
                replyPos = getInt("reply_pos")
            }
        }
    }

    override fun onDestroyView() {
        // Removing the observer before super keeps the fragment lifecycle holding only the current
        // view's wrapper.
        lifecycle.removeObserver(wpAdWrapper)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView is held through a WeakReference, so the wrapper does not keep a
        // destroyed view reachable.
        wpAdWrapper = WPAdWrapper(App.instance.settingsHolder.nativeAdsMiniId, WeakReference(binding.rvComments), null)
        lifecycle.addObserver(wpAdWrapper)
        binding.fabUp.run {
            hide()
        }
        // In reply mode the host is refreshed, and p_comment_id is passed on when a parent is
        // known. Otherwise the soft keyboard is kept hidden.
        if (writeComment) {
            host?.onRefresh()
            if (parentCommentId != 0) {
                replyParams["p_comment_id"] = parentCommentId.toString()
                host?.onParamsReady(replyParams)
            }
        } else {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }

        feedCommentsListPresenter = CommentPresenter(
            null,
            this,
            this
        )

        val ratingPresenter = RatingPresenterImpl(CommentSource(0), this, this)

        val layoutManager = LinearLayoutManager(activity)
        binding.rvComments.layoutManager = layoutManager
        // setHasFixedSize(true) tells RecyclerView that adapter changes do not alter its own size,
        // so it can skip a full relayout.
        binding.rvComments.setHasFixedSize(true)

        binding.run {

            val clickListener =
                object : StateListener {

                    // Shows the complaint dialog. Once a category is picked, it reads the row's
                    // current position and reports that comment's serviceId; if the comment or
                    // serviceId is null, nothing is sent.
                    override fun onCreated(holder: CommentViewHolder) {
                        showComplaintDialog(holder.itemView.context) { category ->
                            commentsAdapter?.getCommentAt(holder.adapterPosition)?.serviceId
                                ?.let { postId -> feedCommentsListPresenter.sendReport(postId, category) }
                        }
                    }

                    // Flips showParent and the parent view's visibility together, so the model
                    // flag and the row stay in step when the row is rebound.
                    override fun onChanged(holder: CommentViewHolder) {
                        val position = holder.adapterPosition
                        commentsAdapter?.getCommentAt(position)?.run {
                            when {
                                showParent -> {
                                    showParent = false
                                    holder.parentInfoView.visibility = View.GONE
                                }
                                else -> {
                                    showParent = true
                                    holder.parentInfoView.visibility = View.VISIBLE
                                }
                            }
                        }
                    }

                    // The minus vote. The row shows rateTotal - 1 at once while the model's
                    // rateTotal is left alone: for a total of 5 it shows 4 and keeps 5 until
                    // onReplyResult stores rateAfter.
                    override fun onLoaded(holder: BaseViewHolder<*>) {
                        if (holder is CommentViewHolder) {
                            App.instance.analyticsTracker.logEvent(
                                "content/comment_rate",
                                commentId.toString(),
                                "feed/$commentId/comments"
                            )
                            holder.rateDownView.setBackgroundResource(R.drawable.bg_button_minus_active)
                            holder.rateDownView.setColorFilter(
                                ContextCompat.getColor(view.context, R.color.colorDireStart)
                            )
                            // Recorded before the request so that onReplyResult and onVoteSelected
                            // can find this comment again.
                            votedPosition = holder.adapterPosition
                            commentsAdapter?.getCommentAt(votedPosition)?.let { comment ->
                                holder.rateCountView.text = comment.rateTotal.minus(1).toString()
                                commentsAdapter?.getCommentAt(votedPosition)?.isRateMinus = true
                                ratingPresenter.loadRating(
                                    "fuuu",
                                    comment.serviceId.orEmpty(),
                                    holder,
                                    commentsAdapter?.getCommentAt(votedPosition)
                                )
                            }
                        }
                    }

                    // The plus vote mirrors onLoaded: for a total of 5 the row shows 6, isRatePlus
                    // is set and the request is sent with "plus".
                    override fun onCancelled(holder: BaseViewHolder<*>) {
                        if (holder is CommentViewHolder) {
                            App.instance.analyticsTracker.logEvent(
                                "content/comment_rate",
                                commentId.toString(),
                                "feed/$commentId/comments"
                            )
                            holder.rateUpView.setBackgroundResource(R.drawable.bg_button_plus_active)
                            holder.rateUpView.setColorFilter(
                                ContextCompat.getColor(view.context, R.color.colorRadiantEnd)
                            )
                            votedPosition = holder.adapterPosition
                            commentsAdapter?.getCommentAt(votedPosition)?.let { comment ->
                                holder.rateCountView.text = comment.rateTotal.plus(1).toString()
                                commentsAdapter?.getCommentAt(votedPosition)?.isRatePlus = true
                                ratingPresenter.loadRating(
                                    "plus",
                                    comment.serviceId.orEmpty(),
                                    holder,
                                    commentsAdapter?.getCommentAt(votedPosition)
                                )
                            }
                        }
                    }

                    // Starts a reply to the row's comment. If there is no comment at that
                    // position, the value becomes the text "null". The row is then selected and
                    // scrolled to the top with offset 0.
                    override fun onFailed(holder: BaseViewHolder<*>) {
                        val position = holder.adapterPosition
                        replyParams["p_comment_id"] = commentsAdapter?.getCommentAt(position)?.id.toString()
                        host?.onParamsReady(replyParams)
                        host?.onRefresh()
                        commentsAdapter?.selectPosition(position)
                        layoutManager.scrollToPositionWithOffset(position, 0)
                    }
                }

            commentsAdapter = CommentAdapter(CommentAdapter.Config().apply {
                listener = clickListener
                showLoading = true
            })
            rvComments.adapter = commentsAdapter
            // If feedType is null there is no first load and no pagination listener, so the list
            // stays empty.
            feedType?.let {
                // The first page is requested with 0 as the last id and a page size from
                // R.integer.count_posts.
                feedCommentsListPresenter.loadComments(
                    commentId,
                    resources.getInteger(R.integer.count_posts),
                    it,
                    0,
                    requestParams
                )
                scrollListener = LoadMoreListener(layoutManager, this@FeedCommentsFragment, it)
                rvComments.addOnScrollListener(scrollListener!!)
            }

            // Pull-to-refresh reloads the list from the first page
            swipeRefresh.setOnRefreshListener {
                feedType?.let {
                    feedCommentsListPresenter.loadComments(
                        commentId,
                        resources.getInteger(R.integer.count_posts),
                        it,
                        0,
                        requestParams
                    )
                }
            }
            swipeRefresh.setProgressBackgroundColorSchemeColor(resolveColor(view.context, R.attr.colorPrimary))
            swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(view.context, R.color.colorAccent)
            )
            // Kept off until showComments turns it on, so pull-to-refresh cannot start before the
            // first page arrives.
            swipeRefresh.isEnabled = false
            rvComments.addItemDecoration(
                DividerDecoration(
                    ContextCompat.getDrawable(
                        view.context,
                        R.drawable.feed_list_divider
                    )
                )
            )
            fabUp.setOnClickListener {
                rvComments.smoothScrollToPosition(0)
            }
        }
        wpAdWrapper.observeScroll()
    }

    /**
     * Shows a page of comments. After a pull-to-refresh the old items are removed first, so the
     * list is replaced; otherwise the models are appended as the next page.
     */
    override fun showComments(models: List<Any>) {
        if (!hasLoaded) {
            hasLoaded = true
        }
        if (binding.rvComments.visibility != View.VISIBLE) {
            binding.rvComments.visibility = View.VISIBLE
        }
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
            commentsAdapter?.run {
                // Removing from the last index downward keeps each remaining index valid while
                // notifyItemRemoved is sent for it.
                for (i in this.items.size - 1 downTo 0) {
                    this.items.removeAt(i)
                    this.notifyItemRemoved(i)
                }
                this.hasLoadingFooter = false
            }
        }
        binding.statusLayout.hideError()
        binding.statusLayout.showContent()
        commentsAdapter?.addItems(models)

        binding.swipeRefresh.isEnabled = true

        // Runs only for the first page in reply mode: selects replyPos, scrolls to it, marks that
        // comment selected, and clears writeComment so later pages do not jump.
        if (writeComment && parentCommentId != 0) {
            commentsAdapter?.selectPosition(replyPos)
            binding.rvComments.layoutManager?.run {
                scrollToPosition(replyPos)
            }
            writeComment = false
            commentsAdapter?.getCommentAt(replyPos)?.selected = true
        }
    }

    override fun hideLoading() {
        val adapter = commentsAdapter ?: return
        // Uses the same limit of under two items as showLoading, so the full-screen loader is
        // shown and hidden together.
        if (adapter.itemCount < 2) binding.statusLayout.hideLoading()
    }

    override fun showConnectionFailure() {
        Toast.makeText(context, getString(
            R.string.connection_error
        ), Toast.LENGTH_SHORT).show()
    }

    /**
     * With items, the error retry sends the id of the item that is last when tapped; with none,
     * the list is hidden and the retry loads the first page. A null feedType shows no error.
     */
    override fun onRefresh() {
        commentsAdapter?.run {
            removeLoading()
            binding.statusLayout.hideError()
            feedType?.let { type ->
                if (itemCount > 0) {
                    // Retry continues after the last loaded comment
                    binding.statusLayout.showError(2) {
                        getCommentAt(itemCount - 1)?.let {
                            feedCommentsListPresenter.loadComments(
                                commentId,
                                resources.getInteger(R.integer.count_posts),
                                type,
                                it.id,
                                requestParams
                            )
                        }
                    }
                } else {
                    binding.rvComments.visibility = View.GONE
                    binding.statusLayout.showError(1) {
                        feedCommentsListPresenter.loadComments(
                            commentId,
                            resources.getInteger(R.integer.count_posts),
                            type,
                            0,
                            requestParams
                        )
                    }
                }
            }
        }
        // Stops the refresh spinner in every case, even when no adapter exists.
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Shows the sign-in prompt and resets the row to the stored rateTotal, which undoes the ±1
     * shown earlier; the count comes from votedPosition, not from comment.
     */
    override fun onVoteSelected(
        holder: BaseViewHolder<*>?,
        comment: FeedCommentsModel?,
        vote: String
    ) {
        showUnauthorized(R.string.auth_for_vote, "feed/$commentId/comments", "rate")
        val count = commentsAdapter?.getCommentAt(votedPosition)?.rateTotal
        bindVoteButtons(holder, count, comment)
    }

    override fun onReplyResult(
        model: TestRateModel,
        holder: BaseViewHolder<*>?,
        vote: String,
        comment: FeedCommentsModel?
    ) {
        // A non-null messageOk counts as accepted: only the model total is updated, and the row
        // keeps the text and active button set by the vote handler.
        if (model.messageOk != null) {
            commentsAdapter?.getCommentAt(votedPosition)?.rateTotal = model.rateAfter
            App.instance.analyticsTracker.logEvent(
                "content/comment_rate",
                commentId.toString(),
                "feed/$commentId/comments"
            )
        } else {
            Toast.makeText(activity, model.error, Toast.LENGTH_SHORT).show()
            val count = commentsAdapter?.getCommentAt(votedPosition)?.rateTotal
            bindVoteButtons(holder, count, comment)
        }
    }

    /**
     * Only CommentViewHolder rows change. Both buttons go back to the inactive style, the count is
     * written (a null count appears as "null"), and both vote flags on comment are cleared.
     */
    private fun bindVoteButtons(
        holder: BaseViewHolder<*>?,
        count: Int?,
        comment: FeedCommentsModel?
    ) {
        if (holder !is CommentViewHolder) return
        holder.rateCountView.text = count.toString()
        // Colours need a context, so a detached fragment still updates the text and flags but not
        // the button styling.
        context?.let {
            holder.rateUpView.setBackgroundResource(R.drawable.bg_button_reply)
            holder.rateUpView.setColorFilter(resolveColor(it, R.attr.colorInactiveHybrid))
            holder.rateDownView.setBackgroundResource(R.drawable.bg_button_reply)
            holder.rateDownView.setColorFilter(resolveColor(it, R.attr.colorInactiveHybrid))
        }
        comment?.isRatePlus = false
        comment?.isRateMinus = false
    }

    override fun onComplaintSuccess() {
        showToast(R.string.complaint_success)
    }

    /** A complaint the server refused for want of a session (401): the sign-in prompt. */
    override fun showAuthRequired() {
        showUnauthorized(R.string.auth_for_comment, "feed/$commentId/comments", "complaint")
    }

    override fun showConnectionError() {
        Toast.makeText(context, getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
    }

    override fun showInnerError() {
        showToast(R.string.inner_error)
    }

    override fun showLoading() {
        commentsAdapter?.run {
            // Shows the full-screen loader only while the adapter holds fewer than two items; with
            // more, the list is left visible.
            if (itemCount < 2) binding.statusLayout.showLoading()
        }
    }

    override fun onLoadEmpty() {

        commentsAdapter?.run {
            removeLoading()
            // An empty later page keeps the existing items; the empty state appears only when
            // nothing remains after the loading row is removed.
            if (itemCount <= 0) binding.statusLayout.showEmpty()
        }
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * A nested rather than inner class, so it keeps the fragment through an explicit field; it can
     * still read the fragment's private hasLoaded and host.
     */
    class LoadMoreListener(
        layoutManager: LinearLayoutManager,
        private val fragment: FeedCommentsFragment,
        private val type: String
    ) : PaginationScrollListener(layoutManager) {

        override fun onLoadMore() {
            if (!fragment.hasLoaded) return
            // A result code of 36011 from host logs under "funny/…"; any other code, or no host,
            // logs under "feed/…".
            when (fragment.host?.getResultCode()) {
                36011 -> App.instance.analyticsTracker.logEvent(
                    "load_more",
                    "",
                    "funny/${fragment.commentId}/comments"
                )
                else -> App.instance.analyticsTracker.logEvent(
                    "load_more",
                    "",
                    "feed/${fragment.commentId}/comments"
                )
            }
            fragment.commentsAdapter?.run {
                // The cursor is the last item: with 20 items pos is 19, and that comment's id is
                // sent as the last id. An empty adapter gives -1, and a null getCommentAt sends
                // nothing.
                val pos = this.itemCount - 1
                if (pos > -1)
                    getCommentAt(pos)?.let {
                        fragment.feedCommentsListPresenter.loadComments(
                            fragment.commentId,
                            fragment.resources.getInteger(R.integer.count_posts),
                            type,
                            it.id,
                            fragment.requestParams
                        )
                    }
            }
        }
    }
}
