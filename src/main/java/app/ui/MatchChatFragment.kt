/*
 * Shows a match's chat as a RecyclerView list with the newest message at index 0, and lets the
 * user send comments. onViewCreated builds the adapter and ChatPresenter, requests the first page
 * and wires the scroll listeners, pull-to-refresh and the send button; the presenter then reports
 * back through the ChatView methods such as onChatsLoaded, onMessageSent and the error callbacks.
 * Older pages are fetched by loadPreviousChats when PaginationScrollListener nears the list end,
 * gated by isLoading and canLoadMore, which ScrollStateListener also sets. Sent messages wait in
 * pendingModels and are put back on top after a refresh whose newest timestamp is older than
 * lastMessageTime. A Handler on the main looper drives the progress bar.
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ChatAdapter
import app.common.resolveColor
import decorations.DividerDecoration
import app.model.FeedCommentsModel
import app.presenter.ChatPresenter
import app.presenter.PreviousChatsErrorHandler
import app.presenter.PreviousChatsMapper
import app.presenter.PreviousChatsSuccessHandler
import chat.ChatRepository
import app.ui.items.BaseViewHolder
import app.utils.AppUtils.Companion.bindViewEvents
import app.view.ChatView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import cyber.ru.databinding.FragmentMatchChatBinding
import cyber.ru.model.ChatModel
import cyber.ru.model.NewChatModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.cyber.R
import textwatch.TextViewTextObservable
import ui.feedback.NavigationCallbacks

class MatchChatFragment : UnAuthorizedFragment(R.layout.fragment_match_chat), ChatView,
  NavigationCallbacks {


  companion object {

  }

  /**
   * Stays 0 until onCreate reads "match_id" from the arguments; the first load request happens later, in
   * onViewCreated.
   */
  @JvmField
  var matchId: Int = 0

  /**
   * Blocks PaginationScrollListener from starting another page request while one is running; the
   * load, error and reset paths set it back to false.
   */
  var isLoading = true
  /**
   * Cleared by disableLoadMore and set again only by ScrollStateListener when it restarts loading.
   */
  var canLoadMore = true
  private val handler = Handler(Looper.getMainLooper())

  lateinit var adapter: ChatAdapter

  lateinit var chatPresenter : ChatPresenter

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    arguments?.let {
      matchId = it.getInt("match_id")
    }
  }



  override fun onRetry() {
    onStop2()
  }

  /**
   * Newest message timestamp seen so far, from a sent message or a refreshed page; it is copied
   * into chatPresenter.lastDate after each change.
   */
  var lastMessageTime: Long = 0

  override fun showLoadMoreError() {
    resetLoadingState()
    binding.stateView.showError(2, ChatSendClickListener(this, 1))
  }

  override fun showEmptyState() {
    // Fewer than 2 items means the list holds at most one row, such as only the loading footer, so
    // the empty view is shown.
    if (adapter.itemCount < 2) {
      binding.stateView.showEmptyState()
    }
  }

  override fun showEmptyListError() {
      if (adapter.itemCount < 2) {
          binding.stateView.showListError()
      }
  }

  /**
   * Returns every input and loading indicator to idle: stops the refresh spinner, clears the send
   * button progress, re-enables the comment field, removes the loading footer and hides the state
   * view.
   */
  private fun resetLoadingState() {
    if (binding.swipeRefresh.isRefreshing)
        binding.swipeRefresh.setRefreshing(false)
    isLoading = false
    binding.btnSend.progress = 0
    binding.etComment.isEnabled = true
    adapter.removeLoading()
    binding.stateView.hide()
  }

  /**
   * Appends an older page below the current rows and allows the next page request.
   */
  override fun onPreviousChatsLoaded(models: List<ChatModel>) {
    adapter.addChats(models)
    isLoading = false
  }

  override fun onChatsLoaded(models: List<ChatModel>) {
    // Reads the first model's timestamp as the newest one, so the list must not be empty or this
    // throws.
    val newLastModelTime = models[0].timestamp
    binding.rvChat.visibility = View.VISIBLE
    if (binding.swipeRefresh.isRefreshing)
      binding.swipeRefresh.setRefreshing(false)
    binding.stateView.hide()
    // Replace the list contents with the loading footer
    for (i in adapter.items.size - 1 downTo 0) {
      adapter.items.removeAt(i)
      adapter.notifyItemRemoved(i)
    }
    adapter.items.add(null)
    adapter.hasLoadingFooter = true
    adapter.notifyItemInserted(0)

    adapter.currentPage = 0
    adapter.addChats(models)
    // If the server already has a message as new as the last one sent, the page includes it and
    // the pending copies are dropped; otherwise they are put back on top. Example: pending holds A
    // at 5 then B at 7 and the page's newest is 4, so B then A are inserted at indexes 0 and 1.
    if (lastMessageTime <= newLastModelTime) {
      lastMessageTime = newLastModelTime
      pendingModels.clear()
    } else {
      adapter.items.addAll(0, pendingModels.asReversed())
      adapter.notifyItemRangeInserted(0, pendingModels.size)
    }
    chatPresenter.lastDate = lastMessageTime
    showProgressBar()
    // Pull-to-refresh stays disabled from onViewCreated until the first page arrives here.
    binding.swipeRefresh.isEnabled = true
  }

  override fun onNewChatReceived(model: NewChatModel) {
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val rootView = super.onCreateView(inflater, container, savedInstanceState)
    // When "is_small_for_match" is true and the root sits in a CoordinatorLayout,
    // ScrollingViewBehavior makes it scroll under the app bar.
    if (arguments?.getBoolean("is_small_for_match") ?: false) {
      rootView?.apply {
        layoutParams = (layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
          behavior = AppBarLayout.ScrollingViewBehavior()
        }
      }
    }
    return rootView
  }

  override fun showNoChats() {
    adapter.removeLoading()
    showProgressBar()
    if (binding.swipeRefresh.isRefreshing)
      binding.swipeRefresh.setRefreshing(false)
    // Checked after the loading footer is removed, so the no-chats view appears only when no rows
    // at all remain.
    if (adapter.itemCount <= 0) {
      binding.stateView.showNoChats()
    }
  }

  /**
   * Messages sent during this view, oldest first; each is also inserted at index 0 of the adapter
   * by onMessageSent.
   */
  private val pendingModels = ArrayList<ChatModel?>()

  override fun onMessageSent(model: ChatModel?) {
    hideLoadingIndicators()
    binding.stateView.hide()
    binding.etComment.text?.clear()
    // A null model keeps the previous time and adds no row, but the field is still cleared and the
    // list scrolled to the top.
    lastMessageTime = model?.timestamp ?: lastMessageTime
    chatPresenter.lastDate = lastMessageTime
    if (model != null) {
      pendingModels.add(model)
      adapter.items.add(0, model)
      adapter.notifyItemInserted(0)
    }
    binding.rvChat.visibility = View.VISIBLE
    binding.rvChat.smoothScrollToPosition(0)
  }

  private fun hideLoadingIndicators() {
    if (binding.swipeRefresh.isRefreshing)
        binding.swipeRefresh.setRefreshing(false)
    binding.btnSend.progress = 0
    binding.etComment.isEnabled = true
  }

  override fun onNewChatsLoaded(models: List<NewChatModel>) {
  }

  override fun showNewChatModels(models: List<NewChatModel>) {
  }

  /**
   * Opens the sign-in prompt with a return route of "game/<matchId>/chat", then re-enables the
   * input that the send had locked.
   */
  override fun onCommentAuthRequired(holder: BaseViewHolder<*>?, comment: FeedCommentsModel?, vote:String) {
    showUnauthorized(
      R.string.auth_for_comment,
      "game/$matchId/chat",
      "comment"
    )
    hideLoadingIndicators()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    activity?.apply {
      window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    // The adapter must exist before the presenter is created and the first page requested, since
    // the presenter's callbacks use it.
    val configAdapter = ChatAdapter.Config()
    configAdapter.showLoading = true
    adapter = ChatAdapter(configAdapter)

    binding.actionButton.hide()
    val m = ChatRepository()
    chatPresenter = ChatPresenter(m, this, this)

    val layoutManager = LinearLayoutManager(activity)
    binding.rvChat.layoutManager = layoutManager
    binding.rvChat.setHasFixedSize(true)
    binding.rvChat.adapter = adapter

    chatPresenter.loadPage(matchId)

    binding.rvChat.addItemDecoration(
        DividerDecoration(
          ContextCompat.getDrawable(view.context, R.drawable.feed_list_divider)
        )
      )

    binding.rvChat.addOnScrollListener(PaginationScrollListener(layoutManager, this))
    binding.rvChat.addOnScrollListener(ScrollStateListener(layoutManager, this))

    binding.swipeRefresh.setOnRefreshListener {
      chatPresenter.loadPage(matchId)
    }
    binding.swipeRefresh.setProgressBackgroundColorSchemeColor(view.context.resolveColor(R.attr.colorPrimary))
    binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(view.context, R.color.colorAccent))
    binding.swipeRefresh.isEnabled = false
    // Each text change is mapped through ReverseTextFunction, while the subscriber below reads the
    // field itself; trimming drops spaces and control characters.
    val mapBindings = TextViewTextObservable(binding.etComment)
      .bindViewEvents(binding.etComment)
      .map { charSequence -> ReverseTextFunction(charSequence) }

    // The send button is enabled only while the comment has non-blank text
    mapBindings.subscribe { _ ->
      binding.btnSend.isEnabled = binding.etComment.text.toString().trim { it <= ' ' }.isNotEmpty()
    }
    binding.actionButton.setOnClickListener(ChatClickListener(this, 0))
    binding.btnSend.setOnClickListener(ChatSendClickListener(this, 0))
    binding.btnBack.setOnClickListener { activity?.onBackPressed() }
    binding.progressBar.progressDrawable.setColorFilter(
      ContextCompat.getColor(view.context, R.color.colorActive), PorterDuff.Mode.SRC_IN
    )
  }

  /**
   * Binds lazily from requireView, so it is usable only while the view exists; the lambda runs
   * when the binding is released and stops the progress ticker.
   */
  val binding: FragmentMatchChatBinding by viewBinding(BindingFactory()) {
    handler.removeCallbacks(progressRunnable)
  }

  /**
   * Receives the adapter count minus one from PaginationScrollListener and steps back one more
   * when the loading footer is present. Example: 30 items with footer gives 29, then index 28. If
   * that row is null no request is made; otherwise the page older than that item's id is fetched
   * off the main thread, delivered on it, and dropped with the presenter's lifecycle.
   */
  fun loadPreviousChats(totalItemCount: Int) {
    val lastItem = with(totalItemCount) {
      if (adapter.hasLoadingFooter) (this - 1) else this
    }
    val itemId = adapter.items[lastItem]?.id
    itemId?.let {
      val presenter = chatPresenter
      val mapper = PreviousChatsMapper(presenter)
      val onSuccess = PreviousChatsSuccessHandler(presenter)
      val onError = PreviousChatsErrorHandler(presenter)
      presenter.repository.api.getChat(matchId, it)
        .map { response -> mapper(response) }
        .compose(presenter.provider.bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ result -> onSuccess(result) }, { error -> onError(error) })
      // Set right after subscribing; the success and error handlers are the ones that end the
      // load.
      isLoading = true
    }
  }

  override fun disableLoadMore() {
    canLoadMore = false
  }

  /**
   * Restarts the bar from 0; removing pending callbacks first keeps two ticker chains from running
   * at once and doubling its speed.
   */
  fun showProgressBar() {
    if (binding.progressBar.visibility != View.VISIBLE) {
      binding.progressBar.visibility = View.VISIBLE
    }
    binding.progressBar.progress = 0
    handler.removeCallbacks(progressRunnable)
    handler.post(progressRunnable)
  }

  // Advances the progress bar every 10 ms until it reaches 750
  private val progressRunnable = object : Runnable {
    // At 10 ms per step, reaching 750 takes about 7.5 seconds.
    override fun run() {
      binding.progressBar.progress += 1
      if (binding.progressBar.progress == 750) {
        handler.removeCallbacks(this)
      } else {
        handler.postDelayed(this, 10)
      }
    }
  }

  override fun showInnerError() {
    showToast(R.string.inner_error)
    hideLoadingIndicators()
  }

  override fun onStart2() {
    // ignore in this case
  }

  override fun onStop2() {
    binding.progressBar.progress = 0
    handler.post(progressRunnable)
  }

  override fun onPause2() {
    // Stops the ticker and resets the bar only when it was not already hidden.
    if (binding.progressBar.visibility != View.INVISIBLE) {
      binding.progressBar.visibility = View.INVISIBLE
      handler.removeCallbacks(progressRunnable)
      binding.progressBar.progress = 0
    }
  }

  override fun showConnectionError() {
    isLoading = false
    Toast.makeText(requireContext(), getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
    binding.btnSend.progress = 0
    binding.etComment.isEnabled = true
    resetLoadingState()
    // The full-screen error with a retry listener appears only when the list has no rows;
    // otherwise only the toast is shown.
    if (adapter.itemCount <= 0) {
      binding.stateView.showError(1, ChatClickListener(this, 1))
    }
  }

}
