/*
 * Shows a match chat in a RecyclerView, loading its pages through ChatPresenter and reacting to
 * the ChatView callbacks to show history, appended pages, sent comments, errors and empty states.
 * onViewCreated wires the adapter, the presenter, two scroll listeners and the buttons, then asks
 * the presenter to load the chat whose id newInstance put in the arguments. Paging hangs on two
 * flags that the nested listeners also change: hasMore means further pages may exist, and
 * canLoadMore is true while a fetch is running, so no second fetch starts. A main-thread Handler
 * animates a progress bar, and comments sent here are kept so a reload that lacks them still shows
 * them.
 */
package app.ui

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ChatAdapter2
import ui.feedback.NavigationCallbacks
import decorations.DividerDecoration
import app.zenveria.SeriesChatQuery
import app.model.FeedCommentsModel
import app.presenter.ChatErrorHandler
import app.presenter.ChatListMapper
import app.presenter.ChatPresenter
import chat.ChatRepository
import app.ui.binding.ChatFragmentBinding
import app.ui.items.BaseViewHolder
import app.common.resolveColor
import app.view.ChatView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.view.detaches
import com.jakewharton.rxbinding3.widget.textChanges
import cyber.ru.model.ChatModel
import cyber.ru.model.NewChatModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.cyber.R

class MatchChatFragment2 : UnAuthorizedFragment(R.layout.fragment_match_chat), ChatView, NavigationCallbacks {

    private lateinit var adapter: ChatAdapter2

    /**
     * The trailing lambda removes any queued progress step when the delegate calls it.
     */
    val binding by viewBinding(BindingFactory()) { handler.removeCallbacks(progressRunnable) }
    lateinit var chatPresenter: ChatPresenter

    /**
     * matchId is only used to build the auth redirect path; chatId goes to every load and query.
     * Both stay empty when the argument is missing.
     */
    @JvmField var matchId: String = ""
    @JvmField var chatId: String = ""

    /**
     * True from fetchNext until onMessagesLoaded, resetUi, onNetworkError or a scroll listener
     * clears it; LoadMoreListener fetches only while it is false.
     */
    private var canLoadMore = true
    /**
     * Cleared by onEnd, and set again by the more button and by scrolling back to the top.
     */
    private var hasMore = true

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Comments sent since the newest loaded one, oldest first. Entries can be null because
     * onCommentSent adds whatever it receives.
     */
    private val pendingModels = arrayListOf<NewChatModel?>()
    /**
     * Timestamp of the newest sent or loaded comment. It starts at 0, so the first history load
     * always clears pendingModels.
     */
    private var lastTimestamp = 0L

    // Advances the progress bar every 10 ms until it reaches 750.
    private val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            binding.progressBar.progress++
            if (binding.progressBar.progress == 750) {
                // At one step per 10 ms, going from 0 to 750 takes about 7.5 seconds plus
                // scheduling delay.
                handler.removeCallbacks(this)
            } else {
                handler.postDelayed(this, 10)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            matchId = getString(PARAM_MATCH_ID) ?: ""
            chatId = getString(PARAM_CHAT_ID) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        arguments?.apply {
            // Only applies when the parent is a CoordinatorLayout, because the cast yields null
            // otherwise; the behavior places the list below an AppBarLayout.
            if (getBoolean(PARAM_SMALL, false) && view != null) {
                (view.layoutParams as? CoordinatorLayout.LayoutParams)?.let { params ->
                    view.layoutParams = params.apply {
                        behavior = AppBarLayout.ScrollingViewBehavior()
                    }
                }
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the soft keyboard hidden when the chat opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        adapter = ChatAdapter2(
            ChatAdapter2.ChatAdapterConfig().apply {
                showLoading = true
            }
        )

        binding.actionButton.hide()

        chatPresenter = ChatPresenter(ChatRepository(), this, this)
        val layoutManager = LinearLayoutManager(activity)

        binding.rvChat.layoutManager = layoutManager
        binding.rvChat.adapter = adapter

        // The load runs asynchronously, so the listeners added below are in place before results
        // arrive on the main thread.
        chatPresenter.loadChat(chatId)

        val dividerItemDecoration = DividerDecoration(ContextCompat.getDrawable(view.context, R.drawable.feed_list_divider))
        binding.rvChat.addItemDecoration(dividerItemDecoration)
        binding.rvChat.addOnScrollListener(LoadMoreListener(layoutManager, this))
        binding.rvChat.addOnScrollListener(ScrollDirectionListener(layoutManager, this))
        binding.swipeRefresh.setOnRefreshListener { chatPresenter.loadChat(chatId) }
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(view.context.resolveColor(R.attr.colorPrimary))
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(view.context, R.color.colorAccent))

        // Pull-to-refresh stays off until showChatHistory has shown a first history.
        binding.swipeRefresh.isEnabled = false

        // The send button is enabled only while the comment has non-blank text.
        binding.etComment.textChanges()
            .takeUntil(binding.etComment.detaches())
            .map { it.reversed().toString() }
            .subscribe {
                binding.sendButton.isEnabled =
                    binding.etComment.text.toString().trim { c -> c <= ' ' }.isNotEmpty()
            }

        binding.actionButton.setOnClickListener(ClickListener(this, 0))

        binding.sendButton.setOnClickListener(FeedSendClickListener(this, 0))

        // Re-enables paging after onEnd has stopped it and fetches the next page at once.
        binding.moreButton.setOnClickListener {
            hasMore = true
            fetchNext()
        }

        binding.progressBar.progressDrawable.setColorFilter(
            ContextCompat.getColor(view.context, R.color.colorActive),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Brings the screen back to an idle state: no refresh spinner, no fetch marked as running,
     * send progress reset, input enabled, loading row removed and state view hidden.
     */
    fun resetUi() {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }

        canLoadMore = false

        binding.sendButton.run {
            progress = 0
        }

        binding.etComment.isEnabled = true
        adapter.removeLoadingItem()
        binding.stateView.hide()
    }

    /**
     * Like onStop2, restarts the progress animation from zero.
     */
    override fun onStart2() {
        onStop2()
    }

    override fun onStop2() {
        binding.progressBar.progress = 0
        handler.post(progressRunnable)
    }

    /**
     * Checks for "not INVISIBLE", so a GONE bar is also switched to INVISIBLE, and the animation
     * stops and resets.
     */
    override fun onPause2() {
        if (binding.progressBar.visibility != View.INVISIBLE) {
            binding.progressBar.visibility = View.INVISIBLE
            handler.removeCallbacks(progressRunnable)
            binding.progressBar.progress = 0
        }
    }

    /**
     * Reads the presenter's own hasMore and offset. The query runs on the io scheduler, its single
     * response is mapped by ChatListMapper and delivered on the main thread to onMessagesLoaded or
     * ChatErrorHandler. The disposable joins presenter.disposables, so ScrollDirectionListener can
     * cancel it by clearing them.
     */
    fun fetchNext() {
        val presenter = chatPresenter
        if (!presenter.hasMore) {
            presenter.view.onEnd()
        } else {
            val query = SeriesChatQuery(chatId, Input.optional(presenter.offset.toString()))
            presenter.disposables.add(
                Rx2Apollo.from(presenter.store.query(query))
                    .singleOrError()
                    .map { ChatListMapper(presenter)(it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ presenter.view.onMessagesLoaded(it) }, { ChatErrorHandler(presenter)(it) })
            )
        }
        // Set in both branches, so after onEnd no further fetch starts until something clears the
        // flag.
        canLoadMore = true
    }

    override fun hideLoading() {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }

        binding.sendButton.run {
            progress = 0
        }
        binding.etComment.isEnabled = true
    }

    override fun onChatLoaded(models: List<ChatModel>) {

    }

    override fun onMatchLoaded(models: List<ChatModel>) {

    }

    override fun onAbsent(model: ChatModel) {

    }

    override fun onCleared() {

    }

    override fun onError() {
        showToast(R.string.inner_error)
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }

        binding.sendButton.run {
            progress = 0
        }
        binding.etComment.isEnabled = true
    }

    override fun onRetry() {
        adapter.removeLoadingItem()
        showProgress()
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
        if (adapter.itemCount <= 0) {
            binding.stateView.showNoData()
        }
    }

    override fun onLoading() {
        // Fewer than two items counts as empty, as when only the null loading row from
        // showChatHistory is present.
        if (adapter.itemCount < 2) {
            binding.stateView.showLoading()
        }
    }

    override fun onEmpty() {
        if (adapter.itemCount < 2) {
            binding.stateView.showEmpty()
        }
    }

    override fun onEnd() {
        hasMore = false
    }

    /**
     * Replaces the whole list with a fresh history. models must not be empty, since its first
     * element is read as the newest loaded comment.
     */
    override fun showChatHistory(models: List<NewChatModel>) {
        val lastNew = models[0]
        binding.rvChat.visibility = View.VISIBLE
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }

        binding.stateView.hide()

        // Removing from the end keeps the lower indices valid for each notifyItemRemoved call.
        for (i in adapter.items.size - 1 downTo 0) {
            adapter.items.removeAt(i)
            adapter.notifyItemRemoved(i)
        }

        // A null row flagged as loading goes first, and loadedCount is reset before the new page
        // is appended.
        adapter.items.add(null)
        adapter.loading = true
        adapter.notifyItemInserted(0)
        adapter.loadedCount = 0
        adapter.appendModels(models)

        // Comments sent after the newest loaded one are kept on top of the reloaded list.
        if (lastTimestamp <= lastNew.timestamp) {
            lastTimestamp = lastNew.timestamp
            pendingModels.clear()
        } else {
            adapter.items.addAll(0, pendingModels.asReversed())
            adapter.notifyItemRangeInserted(0, pendingModels.size)
        }

        showProgress()

        binding.swipeRefresh.isEnabled = true
    }

    /** Sends the typed text, as the send button does. */
    fun sendComment() {
        FeedSendClickListener(this, 0).onClick(binding.sendButton)
    }

    fun showProgress() {
        if (binding.progressBar.visibility != View.VISIBLE) {
            binding.progressBar.visibility = View.VISIBLE
        }
        binding.progressBar.progress = 0
        handler.post(progressRunnable)
    }

    /**
     * A null model is still inserted, but only a non-null one moves lastTimestamp.
     */
    override fun onCommentSent(chatModel: NewChatModel?) {
        hideLoading()
        binding.stateView.hide()
        binding.etComment.text?.clear()
        chatModel?.let { lastTimestamp = it.timestamp }
        pendingModels.add(chatModel)
        adapter.items.add(0, chatModel)
        adapter.notifyItemInserted(0)
        binding.rvChat.visibility = View.VISIBLE
        binding.rvChat.smoothScrollToPosition(0)
    }

    /**
     * Clearing canLoadMore lets LoadMoreListener request the following page.
     */
    override fun onMessagesLoaded(models: List<NewChatModel>) {
        adapter.appendModels(models)
        canLoadMore = false
    }

    override fun onVoteRequiresAuth(
        holder: BaseViewHolder<*>?,
        comment: FeedCommentsModel?,
        vote: String
    ) {
        // Builds the return path "game/" + matchId + "/chat" for after sign-in.
        showUnauthorized(R.string.auth_for_comment, buildString {
            append("game/")
                    .append(matchId)
                    .append("/chat")
        }, "comment")
        hideLoading()
    }

    override fun onNetworkError() {
        canLoadMore = false
        Toast.makeText(context, getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
        binding.sendButton.run {
            progress = 0
        }
        binding.etComment.isEnabled = true
        resetUi()
        // The error view with retry is shown only when the list has no items at all.
        if (adapter.itemCount <= 0) {
            binding.stateView.showError(1, FeedSendClickListener(this, 1))
        }
    }

    override fun retryLoad() {
        resetUi()
        binding.stateView.showError(2, ClickListener(this, 1))
    }

    /**
     * Fetches when the last visible row is within six of the end: with 30 items, position 23 gives
     * 23 + 6 >= 29. lastVisible > 0 stops it from firing at the top or when no row is visible.
     */
    class LoadMoreListener(private val layoutManager: LinearLayoutManager, private val fragment: MatchChatFragment2) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (fragment.hasMore) {
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                if (lastVisible + 6 >= (fragment.binding.rvChat.adapter?.itemCount ?: 0) - 1 && lastVisible > 0) {
                    if (!fragment.canLoadMore) {
                        fragment.fetchNext()
                    }
                }
            }
        }

    }

    /**
     * Uses hysteresis on the first visible position. Past 5 while armed, it disarms, stops the
     * progress, cancels the presenter's requests and clears the fetch flag. Below 3 while
     * disarmed, it rearms, reloads the chat and reopens paging. Positions 3 to 5 change nothing,
     * so small scrolls do not keep toggling.
     */
    class ScrollDirectionListener(private val layoutManager: LinearLayoutManager, private val fragment: MatchChatFragment2) : RecyclerView.OnScrollListener() {
        private var scrollThreshold = 0
        private var armed = true
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollThreshold = 5
            val first = layoutManager.findFirstVisibleItemPosition()

            when {
                (first > scrollThreshold) && armed -> run {
                    armed = false
                    fragment.onPause2()
                    fragment.chatPresenter.disposables.clear()
                    fragment.canLoadMore = false
                }

                (first < scrollThreshold - 2) && !armed -> run  {
                    armed = true
                    with(fragment) {
                        chatPresenter.loadChat(chatId)
                        canLoadMore = false
                        hasMore = true
                    }
                }
            }
        }

    }

    companion object Factory {
        private const val PARAM_MATCH_ID = "match_id"
        private const val PARAM_CHAT_ID = "chat_id"
        private const val PARAM_SMALL = "is_small_for_match"

        /**
         * seriesId is stored under the match id key and read back as matchId in onCreate.
         */
        fun newInstance(seriesId: String, chatId: String, isSmall: Boolean): MatchChatFragment2 {
            val fragment = MatchChatFragment2()
            val args = Bundle()
            args.putString(PARAM_MATCH_ID, seriesId)
            args.putString(PARAM_CHAT_ID, chatId)
            args.putBoolean(PARAM_SMALL, isSmall)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Binds to the fragment's existing view; requireView throws if there is none yet.
     */
    class BindingFactory : (Fragment) -> ChatFragmentBinding {
        override fun invoke(fragment: Fragment) =
            ChatFragmentBinding.bind(fragment.requireView())
    }
}
