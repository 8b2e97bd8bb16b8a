/*
 * Shows a refreshable list of stream items, implementing the TagView callbacks such as
 * showStreams, showEmptyState, onFirstLoad and onReady, and handing itself to a TagListPresenter.
 * onViewCreated builds the ad wrapper, presenter, adapter and pull-to-refresh before the first
 * load. The adapter's listener turns row events into a favorite toggle, a profile screen or a
 * stream link opened through the StreamLauncher. Favorite changes made here reach the adapter at
 * once, and onStart redraws rows whose favorite state differs from the adapter's st value. The
 * swipe-refresh state decides whether incoming items replace the list or are appended to it.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.MixedFeedAdapter
import app.analytics.Route
import app.common.StreamLauncher
import app.common.resolveColor
import androidx.recyclerview.widget.DefaultItemAnimator
import app.model.ActiveStreamModel
import app.presenter.TagListPresenter
import app.ui.items.ActiveStreamViewHolder
import cyber.ru.App
import cyber.ru.activities.OtherTagActivity
import cyber.ru.activities.PlayerActivity
import cyber.ru.ad.WPAdWrapper
import cyber.ru.databinding.FragmentStreamListBinding
import cyber.ru.enums.TagTypesEnum
import cyber.ru.model.FlagModel
import cyber.ru.model.PlayerModel
import cyber.ru.model.TagModel
import cyber.ru.series.SeriesModel
import decoration.FeedItemDecoration
import by.kirich1409.viewbindingdelegate.viewBinding
import drawable.AnimatedDrawable
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import listener.SeriesListener
import repository.TagRepository
import ru.cyber.R
import views.TagView
import ui.feedback.ReloadCallbacks
import decoration.FeedItemDecoration as SpacingItemDecoration
import views.TagView as StreamsView

class StreamListFragment : FavoriteBaseFragment(R.layout.fragment_stream_list), StreamsView {

    /**
     * The delegate binds to the fragment's view, so reads belong between onViewCreated and
     * onDestroyView.
     */
    val binding by viewBinding(FragmentStreamListBinding::bind)
    /**
     * Created in onViewCreated; onStart and the favorite overrides read it, so they rely on the
     * view having been created first.
     */
    private lateinit var adapter: MixedFeedAdapter
    lateinit var presenter: TagListPresenter
    private lateinit var wpAdWrapper: WPAdWrapper

    private var customTabsHelper: StreamLauncher? = null
    private var loadingAnimation: AnimatedDrawable? = null
    /**
     * Kept so that the next showEmptyState call can remove the previous empty layout before adding
     * a new one.
     */
    private var emptyView: View? = null
    /**
     * Set from the host context in onAttach; stays null when the host does not implement
     * ReloadCallbacks.
     */
    var listener: ReloadCallbacks? = null

    /**
     * Hides the list and shows the status layout's error, with a retry listener bound to this
     * fragment.
     */
    override fun onFirstLoad() {
        hideRefreshing()
        binding.rvStream.visibility = View.GONE
        binding.statusLayout.showError(1, ReloadStreamListClickListener(this))
    }

    override fun screenId(): String = Route.STREAMS_LIST.value

    fun hideRefreshing() {
        if (binding.srlRefresh.isRefreshing) {
            binding.srlRefresh.isRefreshing = false
        }
    }

    override fun onReady() {
        hideRefreshing()
        showToast(R.string.inner_error)
    }

    override fun showEmptyState() {
        hideRefreshing()
        // The layout is inflated without a parent and replaces any earlier one in the status layout.
        // The animation is kept in a field so onStart and onStop can restart and stop it.
        loadingAnimation?.stop()
        emptyView?.let { binding.statusLayout.removeView(it) }
        val container = LayoutInflater.from(context).inflate(R.layout.layout_empty, null, false)
        emptyView = container
        val imgEmpty = container.findViewById<ImageView>(R.id.imgEmpty)!!
        loadingAnimation = context?.let { AnimatedDrawable.create(it, R.drawable.mouse) }
        imgEmpty.setImageDrawable(loadingAnimation)
        loadingAnimation?.start()
        container.findViewById<Button>(R.id.btnFavorites)!!.setOnClickListener(FavoritesButtonClickListener(this))
        binding.statusLayout.addView(container)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ReloadCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            customTabsHelper = StreamLauncher(it)
        }
    }

    /**
     * When a swipe refresh is in progress the old items are dropped first, so the new batch
     * replaces the list; otherwise the batch is appended.
     */
    override fun showStreams(models: List<Any>) {
        if (binding.rvStream.visibility != View.VISIBLE) {
            binding.rvStream.visibility = View.VISIBLE
        }
        binding.statusLayout.showContent()
        if (binding.srlRefresh.isRefreshing) {
            // Removing from the last index down keeps each remaining index valid for its
            // notifyItemRemoved call; with three items it removes 2, then 1, then 0.
            for (i in adapter.data.size - 1 downTo 0) {
                adapter.data.removeAt(i)
                adapter.notifyItemRemoved(i)
            }
            binding.srlRefresh.isRefreshing = false
        }
        binding.srlRefresh.isEnabled = true
        // Each model is added at the end: with 3 items held and 2 new ones, insertions are
        // announced for positions 3 and 4.
        var i = adapter.data.size
        for (model in models) {
            adapter.data.add(model)
            adapter.notifyItemInserted(i)
            i++
        }
    }

    /**
     * Both favorite overrides push the refreshed id collection to the adapter, so rows redraw
     * their icons right away.
     */
    override fun removeFavorite(type: String, image: ImageView, iconRes: Int) {
        super.removeFavorite(type, image, iconRes)
        adapter.updateFavorites(getFavoriteIds())
    }

    override fun addFavorite(type: String, image: ImageView, iconRes: Int) {
        super.addFavorite(type, image, iconRes)
        adapter.updateFavorites(getFavoriteIds())
    }

    /**
     * The status layout's loading indicator is skipped while the swipe indicator already shows
     * progress.
     */
    override fun onPageShown() {
        if (!binding.srlRefresh.isRefreshing) {
            binding.statusLayout.showLoading()
        }
    }

    override fun onPageHidden() {
        binding.statusLayout.hideLoading()
    }

    /**
     * Restarts the empty-state animation that onStop stopped.
     */
    override fun onStart() {
        super.onStart()
        loadingAnimation?.start()

        val streamer = getFavoriteIds()
        // Nothing is compared until the adapter's st value is non-null.
        val streamerStreams = adapter.st ?: return

        if (streamer == streamerStreams) return

        // allIds ends up as the symmetric difference: with st {a, b} and favorites {b, c}, the
        // union {a, b, c} minus the common {b} leaves {a, c}.
        val allIds = HashSet<String>(streamerStreams)
        allIds.addAll(streamer)

        val sameIds = HashSet<String>(streamerStreams).also {
            it.retainAll(streamer)
        }

        allIds.removeAll(sameIds)

        // Only stream rows whose tagId, as a string, is in that difference are redrawn; indexOf
        // finds the first equal item in the data list.
        if (allIds.isNotEmpty()) {
            adapter.st = streamer
            adapter.data.filterIsInstance<ActiveStreamModel>()
                    .filter { allIds.contains(it.tagId.toString()) }
                    .forEach { adapter.notifyItemChanged(adapter.data.indexOf(it)) }
        }

    }

    override fun subscriptionsKey() = "playersById"

    override fun favoritesKey() = "players"

    override fun onResume() {
        super.onResume()
    }

    /**
     * Paired with onStart, so the animation does not run while the fragment is stopped.
     */
    override fun onStop() {
        loadingAnimation?.stop()
        super.onStop()
    }

    /**
     * Detaches the ad wrapper added in onViewCreated, so a recreated view registers a fresh one
     * instead of stacking observers on the fragment lifecycle.
     */
    override fun onDestroyView() {
        lifecycle.removeObserver(wpAdWrapper)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The wrapper holds the list only through a WeakReference and observes the fragment
        // lifecycle, not the view lifecycle.
        wpAdWrapper = WPAdWrapper(
                App.instance.settingsHolder.nativeAdsBigId,
                WeakReference(binding.rvStream),
                null
        )
        lifecycle.addObserver(wpAdWrapper)

        // The fragment is passed as both of the presenter's last two arguments, and the first load
        // starts with an empty parameter map.
        presenter = TagListPresenter(TagRepository(5), this, this)
        presenter.loadTags(HashMap())

        // The launcher's intent builder gets a black toolbar, a black secondary toolbar and a
        // back-arrow close icon before any link is opened.
        customTabsHelper?.let {
            it.intentBuilder.setToolbarColor(Color.BLACK)
            it.intentBuilder.setSecondaryToolbarColor(Color.BLACK)
        }
        customTabsHelper?.let {
            it.intentBuilder.setCloseButtonIcon(BitmapFactory.decodeResource(it.activity.resources, R.drawable.ic_arrow_back))
        }

        // The favorites read here seed the adapter; later changes reach it through updateFavorites
        // or onStart.
        val favorites = getFavoriteIds()
        val listener = object : SeriesListener {
            // Every handler first maps the holder's adapter position back to its item, and returns
            // when the holder is null or the item is not a stream model.
            override fun onSeriesAdded(holder: ActiveStreamViewHolder?) {
                (adapter.getItem(holder?.adapterPosition ?: return) as? ActiveStreamModel)?.let { model ->
                    handleFavoriteClick(this@StreamListFragment, "streamer", holder.favoritesIcon, model.tagId, null)
                }
            }

            override fun onSeriesUpdated(holder: ActiveStreamViewHolder?) {
                val model: ActiveStreamModel = (adapter.getItem(holder?.adapterPosition ?: return) as? ActiveStreamModel) ?: return
                // Rows need a positive id and tagId. Position 1 opens the player screen with a
                // minimal PlayerModel, and any other position opens the tag screen as a person
                // tag.
                if (model.id > 0 && model.tagId > 0) {
                    if (model.position == 1) {
                        val intent = Intent(activity, PlayerActivity::class.java)
                                .putExtra("tagId", model.tagId)
                        startActivity(intent.putExtra("model", PlayerModel(
                                0,
                                model.playerLogo,
                                model.nick,
                                model.name,
                                null,
                                Collections.emptyList<FlagModel>(),
                                null,
                                model.tagId,
                                null,
                                Collections.emptyList<SeriesModel>()
                        )))
                    } else {
                        val intent = Intent(activity, OtherTagActivity::class.java)
                        startActivity(intent.putExtra("model", TagModel(
                                model.tagId,
                                model.nick,
                                TagTypesEnum.PERSON,
                                sportId = 1030946190,
                                sportName = "Dota 2",
                                logo = model.playerLogo
                        )))
                    }
                    App.instance.analyticsTracker.logEvent("to_profile_player", model.tagId.toString(), Route.STREAMS_LIST.value)
                }
            }

            override fun onSeriesRemoved(holder: ActiveStreamViewHolder?) {
                val model: ActiveStreamModel = (adapter.getItem(holder?.adapterPosition ?: return) as? ActiveStreamModel) ?: return
                val playerUrl = model.streamPlayerLink
                if (playerUrl != null) {
                    customTabsHelper?.let { tabsHelper ->
                        tabsHelper.openLink(playerUrl, model.tagId.toString(), Route.STREAMS_LIST.value, false)
                    }
                }
            }
        }

        // Created after the listener, which only reads adapter when a row event arrives, not when
        // it is built.
        adapter = MixedFeedAdapter(favorites, listener)
        binding.rvStream.adapter = adapter
        binding.rvStream.itemAnimator = DefaultItemAnimator()
        binding.rvStream.layoutManager = LinearLayoutManager(activity)
        binding.rvStream.addItemDecoration(SpacingItemDecoration(true))
        binding.srlRefresh.setOnRefreshListener(ReloadStreamListClickListener(this))
        context?.let {
            binding.srlRefresh.setColorSchemeColors(ContextCompat.getColor(it, R.color.colorAccent))
        }
        binding.srlRefresh.setProgressBackgroundColorSchemeColor(resolveColor(view.context, R.attr.colorPrimary))
        // Disabled until showStreams delivers the first batch, so a swipe cannot start a reload
        // before anything has loaded.
        binding.srlRefresh.isEnabled = false
        activeIconRes = R.drawable.ic_stream_favorite_active
        inactiveIconRes = R.drawable.ic_stream_favorite_inactive

        wpAdWrapper.observeScroll()
    }
}
