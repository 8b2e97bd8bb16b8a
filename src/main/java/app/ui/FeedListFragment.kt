/*
 * Shows a paged feed in a RecyclerView and keeps poll votes in step with a stored vote set.
 * AdPlacesLoader fetches each page by tagId, page size and a time cursor (0L for the first page,
 * otherwise the postedTime of the last loaded model), and answers through the FeedListView
 * callbacks such as showFeed and onFeedEmpty. showFeed edits the FeedAdapter's items, loading
 * footer and pageIndex, then marks polls found in voteSet or asks ItemLoadPresenter about the
 * rest. Votes go out through PollVotePresenter and come back in onPollVoted or onPollVoteUpdated,
 * which add JSON entries to voteSet. onCreate must read the arguments and register the result
 * launcher before onViewCreated builds the presenters and adapter and requests the first page.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import cyber.ru.App
import cyber.ru.activities.FeedActivity
import cyber.ru.activities.StreamActivity
import cyber.ru.ad.WPAdWrapper
import cyber.ru.model.BaseModel
import cyber.ru.model.BlogModel
import cyber.ru.model.ArticleModel
import cyber.ru.model.NewsModel
import cyber.ru.model.PollModel
import cyber.ru.model.VideoModel
import cyber.ru.series.SeriesModel
import app.model.SendPollModel
import app.model.VoteChooseModel
import app.view.FeedListView
import app.view.PollItemListener
import app.view.PollVoteListener
import timber.log.Timber
import app.ui.binding.FragmentFeedListBinding
import app.presenter.AdPlacesLoader
import app.presenter.ItemLoadPresenter
import app.presenter.PollVotePresenter
import id.IntPreference
import id.SetSerializer
import id.StringSerializer
import app.rx.ReactiveFactory
import app.mapper.ModelMapper
import org.jetbrains.anko.intentFor
import app.adapters.FeedAdapter
import app.adapters.PollVoteAdapter
import listener.TextListener
import app.analytics.Route
import ru.cyber.R
import decoration.FeedItemDecoration
import app.ui.items.BaseViewHolder
import app.ui.items.PollViewHolder
import app.common.recordException
import app.common.resolveColor
import java.lang.ref.WeakReference
import app.adapters.PollVoteAdapter as PollAdapter

class FeedListFragment : BaseFragment(R.layout.fragment_feed_list), FeedListView, PollVoteListener, PollItemListener {

    val binding by viewBinding(FragmentFeedListBinding::bind)

    // Votes are kept as serialized VoteChooseModel entries
    private var voteSet: Set<String> by IntPreference("poll_vote", HashSet<String>(), SetSerializer, StringSerializer)

    /**
     * Filled from the "models" argument; a non-empty list turns on the adapter header in
     * onViewCreated.
     */
    private var seriesModels: ArrayList<SeriesModel>? = null
    /**
     * A value of 0 means no tag was given and is replaced in onViewCreated; the value also goes
     * into the team and player routes of screenId.
     */
    private var tagId: Int = 0
    lateinit var adapter: FeedAdapter
    private lateinit var feedListPresenter: AdPlacesLoader

    private lateinit var pollVotedOnWebPresenter: ItemLoadPresenter

    private lateinit var wpAdWrapper: WPAdWrapper

    private lateinit var pollFeedLauncher: ActivityResultLauncher<Intent>

    /**
     * Highest row position already reported as a post_view; it only grows, so each position is
     * tracked at most once per view.
     */
    private var lastPostPosition = -1


    /**
     * Starts true so the load-more listener does nothing before the first page arrives; set true
     * whenever a request is sent and false again in showFeed.
     */
    private var isIdle: Boolean = true

    /**
     * With status 1 the vote is stored and the poll row is refreshed from the returned counts;
     * otherwise only an error with code "voted" and a message is handled, and any other failure is
     * ignored.
     */
    override fun onPollVoted(sendPollModel: SendPollModel, holder: PollViewHolder, pollVariantId: Int) {
        // Returns without doing anything when the response has no poll data or the poll has no
        // variants.
        val pollModel = sendPollModel.data?.takeIf { it.variants != null } ?: return
        if (sendPollModel.status == 1) {
            val set = HashSet<String>()
            set.addAll(voteSet)
            set.add(Gson().toJson(VoteChooseModel(pollModel.id, pollVariantId)))
            voteSet = set

            (holder.pollList.adapter as PollAdapter).updateVotes(pollModel.variants)
            (holder.pollList.adapter as PollAdapter).notifyItemRangeChanged(0, pollModel.variants.size)
            (adapter.getModel(holder.adapterPosition) as? PollModel)?.apply {
                votes = pollModel.votes
            }
            // The vote count picks the plural form and is also the format argument, so 5 votes
            // uses the quantity form for 5 and shows 5.
            holder.votesText.text = resources.getQuantityString(R.plurals.poll_votes, pollModel.votes, pollModel.votes)
        } else {
            val error = sendPollModel.error
            if (error?.message != null && error.code == "voted") {
                val message = error.message
                activity?.let {
                    Toast.makeText(it, message, Toast.LENGTH_LONG).show()
                }
                val position = holder.adapterPosition

                (adapter.getModel(position) as? PollModel)?.variants?.forEach {
                    it.clicked = false
                    if (hasVoted(it.id)) {
                        it.clicked = true
                    }
                }

                adapter.notifyItemChanged(position)
                (holder.pollList.adapter as PollAdapter).notifyItemRangeChanged(0, (holder.pollList.adapter as PollAdapter).itemCount)
            }
        }
    }

    /**
     * The lookarounds stop a partial match: with an entry holding the numbers 7 and 12,
     * hasVoted(12) and hasVoted(7) are true, while hasVoted(2) and hasVoted(1) are false.
     */
    fun hasVoted(pollVariantId: Int): Boolean {
        // Matches the variant id as a whole number within the stored JSON text, not a parsed
        // field of VoteChooseModel.
        return voteSet.filter { it.contains(Regex("(?<!\\d)$pollVariantId(?!\\d)")) }.any()
    }

    /**
     * On a pull-to-refresh the old rows are cleared first. The new page is then appended, and each
     * poll's voted state is updated.
     */
    override fun showFeed(models: List<Any>) {
        binding.statusLayout.showContent()
        binding.rvFeed.isVisible = true
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
            // traverse through all items except the header if exists
            val instanceCheckIndex = if (adapter.showHeader) 1 else 0
            // Removing from the end keeps each remaining index valid, and each notifyItemRemoved
            // matches the row just removed.
            for (i in adapter.items.size - 1 downTo instanceCheckIndex) {
                adapter.items.removeAt(i)
                adapter.notifyItemRemoved(i)
            }

            adapter.addLoading()
            adapter.pageIndex = 0
        }

        // Item count before this page is added; if the previous page started at or past this
        // count, the list has not grown and the loading footer is removed.
        val pageIndex = adapter.items.size
        if (!adapter.hasLoadingFooter) {
            adapter.addLoading()
        } else if (adapter.pageIndex >= pageIndex) {
            adapter.removeLoading()
        }

        if (models.isNotEmpty()) {
            if (adapter.hasLoadingFooter) { //Add posts above the loading item
                adapter.items.addAll(adapter.itemCount-1, models)
            } else {
                // With no footer the page goes at the very end.
                adapter.items.addAll(adapter.itemCount, models)
            }
            adapter.pageIndex = pageIndex
            adapter.notifyItemRangeInserted(pageIndex, models.size)
        }

        // A poll found in voteSet is marked voted, with its chosen variants clicked; any other
        // poll is passed to ItemLoadPresenter with its id and list index.
        adapter.items.withIndex().filter { it.value is PollModel }.forEach {
            val model = it.value as? BaseModel ?: return@forEach
            if (hasVoted(model.id)) {
                val poll = model as PollModel
                poll.voted = true
                poll.variants.filter { s -> hasVoted(s.id) }.forEach { pollVariant ->
                    pollVariant.clicked = true
                }
                adapter.notifyItemChanged(it.index)
            } else {
                pollVotedOnWebPresenter.updateItem(model.id, it.index)
            }
        }
        // Pull-to-refresh stays off until the first content has been shown.
        binding.swipeRefresh.isEnabled = true
        // Clearing the flag lets the scroll listener ask for the next page.
        isIdle = false
    }

    override fun showLoadingState() {
        if (!binding.swipeRefresh.isRefreshing) {
            // The status layout's loading view is used only while the list holds fewer than 3
            // rows; with more, the list stays as it is.
            if (adapter.itemCount < 3) {
                binding.statusLayout.showLoading()
            }
        }
    }

    override fun hideLoadingState() {
        if (adapter.itemCount < 3)
            binding.statusLayout.hideLoading()
    }

    /**
     * Only this error path also stops the refresh spinner; the connection and server error
     * callbacks show a toast only.
     */
    override fun onError() {
        showToast(R.string.inner_error)
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onConnectionError() {
        showToast(R.string.connection_error)
    }

    override fun onServerError() {
        showToast(R.string.inner_error)
    }

    override fun onFeedLoaded() {
        adapter.removeLoading()
        binding.swipeRefresh.isRefreshing = false
        if (adapter.hasHeaderItem && !binding.rvFeed.isVisible) {
            binding.rvFeed.isVisible = true
        }
    }

    /**
     * Both branches retry from the first page with cursor 0L; the list is hidden only when the
     * adapter is empty.
     */
    override fun onFeedEmpty() {
        adapter.removeLoading()
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }

        if (adapter.itemCount > 0) {
            binding.statusLayout.showError(2) {
                feedListPresenter.loadPlaces(tagId, resources.getInteger(R.integer.count_posts), 0L)
            }
        } else {
            binding.rvFeed.isVisible = false
            binding.statusLayout.showError(1) {
                feedListPresenter.loadPlaces(tagId, resources.getInteger(R.integer.count_posts), 0L)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            seriesModels = it.getParcelableArrayList("models")
            tagId = it.getInt("tagId")
        }
        // The registry needs a register call with a lifecycle owner to happen before that owner
        // reaches STARTED, which is why it sits in onCreate; results go to PollResultHandler.
        pollFeedLauncher = requireActivity().activityResultRegistry.register("poll_feed", this,
            ActivityResultContracts.StartActivityForResult(),
            PollResultHandler(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView is held through a WeakReference.
        wpAdWrapper = WPAdWrapper(App.instance.settingsHolder.nativeAdsBigId, WeakReference(binding.rvFeed), null)
        lifecycle.addObserver(wpAdWrapper)

        feedListPresenter = AdPlacesLoader(this, this)
        pollVotedOnWebPresenter = ItemLoadPresenter(ModelMapper(), this, this)

        // A missing tag falls back to the R.integer.tag_dota resource.
        if (tagId == 0) {
            tagId = resources.getInteger(R.integer.tag_dota)
        }

        val layoutManager = LinearLayoutManager(activity)
        binding.rvFeed.layoutManager = layoutManager
        val presenter = PollVotePresenter(ReactiveFactory(), this, this)
        val params = FeedAdapter.Params(requireContext(), childFragmentManager)
        with (params) {
            listener = object : TextListener {
                override fun onText(text: String) {
                    // opened is null only when the fragment has no context. With a context but no
                    // Wi-Fi or mobile network, the inner branch already shows the toast, so it is
                    // shown only once.
                    val opened = this@FeedListFragment.context?.let {
                        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                        if (activeNetworkInfo != null
                            && (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE)) {
                            startActivity(requireContext().intentFor<StreamActivity>("src" to text))
                        } else {
                            showToast(R.string.connection_error)
                        }
                    }
                    if (opened == null) {
                        showToast(R.string.connection_error)
                    }
                }

                // Opens the tapped item. It first tracks an event chosen by model type, then sends
                // polls through pollFeedLauncher with their position so the result can reach
                // PollResultHandler, while other models start FeedActivity directly.
                override fun onError(holder: BaseViewHolder<*>?) {
                    val post = this@FeedListFragment
                    val position = holder?.adapterPosition ?: -1
                    if (position != -1) {
                        val model = post.adapter.getModel(position)
                        when (model) {
                            is NewsModel -> post.trackEvent("to_news", model.id.toString())
                            is BlogModel, is ArticleModel -> post.trackEvent("to_post", model.id.toString())
                            is VideoModel -> post.trackEvent("to_video", model.videoId.toString())
                            is PollModel -> post.trackEvent("to_poll", model.id.toString())
                        }
                        if (model is PollModel) {
                            val intent = Intent(post.requireContext(), FeedActivity::class.java)
                            intent.putExtra("model", model)
                            intent.putExtra("position", position)
                            post.pollFeedLauncher.launch(intent)
                        } else {
                            post.startActivity(post.requireContext().intentFor<FeedActivity>("model" to model))
                        }
                    }
                }

                // Sends the chosen answer for the poll through PollVotePresenter with the post id,
                // position and holder.
                override fun onProgress(holder: PollViewHolder?, postId: Int, postPosition: Int, answerId: Int) {
                    trackEvent("poll_vote", postId.toString())
                    presenter.vote(postId, postPosition, holder!!, answerId)
                }
            }
            showLoading = true
            // The header is shown only for a non-empty series list; null or empty leaves it off.
            seriesModels?.let { series ->
                if (series.isNotEmpty()) {
                    showHeader = true
                    seriesList = series
                }
            }
        }

        adapter = FeedAdapter(params)
        // Requests the first page now, before the adapter is attached.
        feedListPresenter.loadPlaces(tagId, resources.getInteger(R.integer.count_posts), 0L)

        binding.rvFeed.adapter = adapter

        binding.rvFeed.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, newState: Int, dy: Int) {
                super.onScrolled(recyclerView, newState, dy)
                val lastVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition()
                // Fires when the last visible row is within 6 rows of the last adapter position.
                // For example, with 30 items the last index is 29, so position 23 triggers. It
                // also needs position above 0 and no request in flight.
                if (lastVisibleItemPosition + 6 >= (binding.rvFeed.adapter?.itemCount?.minus(1) ?: -1)
                    && lastVisibleItemPosition > 0 && !isIdle) {
                    trackEvent("load_more", "")
                    (adapter.items.asReversed().find { it is BaseModel } as? BaseModel)?.let { model ->
                        feedListPresenter.loadPlaces(tagId, resources.getInteger(R.integer.count_posts), model.postedTime)
                    }
                    isIdle = true
                }
            }
        })

        binding.rvFeed.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The up button appears only while scrolling upward with the first row out of
                // layout.
                if (dy < 0 && layoutManager.findViewByPosition(0) == null) binding.fabUp.show()
                else binding.fabUp.hide()
            }
        })

        binding.rvFeed.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The row just above the last visible one is the one reported. For example, last
                // visible position 5 tracks position 4, and rows whose model id is 0 are skipped.
                val lastPost = layoutManager.findLastVisibleItemPosition() - 1
                if (lastPost > lastPostPosition) {
                    lastPostPosition = lastPost
                    val model = adapter.getModel(lastPostPosition)
                    if (model != null && model.id != 0) {
                        trackEvent("post_view", model.id.toString())
                    }
                }
            }
        })

        // Poll results from the shared subject go to PollResultHandler until the lifecycle ends
        // the subscription. Errors are recorded and logged under the "AppError" tag.
        App.instance
            .defaultService.subject.compose(bindToLifecycle()).subscribe(
                PollResultHandler(this@FeedListFragment)
            ) { error ->
                error.recordException()
                Timber.tag("AppError")
                Timber.e(Log.getStackTraceString(error))
            }

        binding.swipeRefresh.setOnRefreshListener {
            // Setting isIdle blocks load-more during the refresh; showFeed then sees isRefreshing
            // and clears the old rows.
            isIdle = true
            feedListPresenter.loadPlaces(tagId, resources.getInteger(R.integer.count_posts), 0L)
        }
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(view.context, R.color.colorAccent))
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(view.context.resolveColor(R.attr.colorPrimary))
        binding.swipeRefresh.isEnabled = false
        binding.rvFeed.addItemDecoration(FeedItemDecoration(true))
        binding.fabUp.setOnClickListener {
            binding.rvFeed.smoothScrollToPosition(0)
        }
        // A second subscription to the same subject passes events to SpoilerRevealHandler, with
        // the same error logging.
        App.instance.defaultService.subject.
            compose(bindToLifecycle()).
            subscribe(SpoilerRevealHandler(this)) {
                it.recordException()
                Timber.tag("AppError")
                Timber.e(Log.getStackTraceString(it))
            }

        wpAdWrapper.observeScroll()
    }

    override fun onDestroyView() {
        // Each onViewCreated adds a new wrapper as an observer, so it is removed here to keep
        // observers from piling up across view recreations.
        lifecycle.removeObserver(wpAdWrapper)
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * Packs the tag and series list under the keys that onCreate reads back.
         */
        fun newInstance(tagId: Int, models: List<SeriesModel>): FeedListFragment {
            return FeedListFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("models", ArrayList(models))
                    putInt("tagId", tagId)
                }
            }
        }
    }

    /**
     * Acts only when the row at postPosition holds a PollModel. It marks the matching variant
     * clicked, notifies the row once per match, and stores the vote in voteSet.
     */
    override fun onPollVoteUpdated(postId: Int, pollVariantId: Int, postPosition: Int) {
        (adapter.getModel(postPosition) as? PollModel)?.let { post ->
            post.voted = true
            post.variants.filter { it.id == pollVariantId }.forEach {
                it.clicked = true
                adapter.notifyItemChanged(postPosition)
            }

            val set = HashSet<String>()
            set.addAll(voteSet)
            set.add(Gson().toJson(VoteChooseModel(postId, pollVariantId)))
            voteSet = set
        }
    }

    override fun onPollItemClicked(sendPollModel: SendPollModel, pollItemId: Int, postId: Int) {
    }

    /**
     * Picks the route from the host activity's simple class name; an unknown host or a detached
     * fragment gives an empty string.
     */
    override fun screenId(): String {

        return activity?.javaClass?.simpleName?.let {
            when (it) {
                "MainActivity" -> Route.FEED_LIST.value
                "TeamActivity" -> "team/$tagId/profile"
                "PlayerActivity" -> "player/$tagId/profile"
                else -> ""
            }

        } ?: ""
    }
}
