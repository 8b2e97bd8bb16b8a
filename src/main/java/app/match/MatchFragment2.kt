/*
 * Shows one match as a list of items in a RecyclerView and, for a live match, keeps that list
 * current. The match model, series id and live flag come from the arguments set by newInstance.
 * onCreate turns the model into the initial items, and onResume or onViewCreated hands them to the
 * adapter once. For a live match, refreshMatch subscribes a 15-second poll through the presenter
 * whose results reach onMatchUpdate, while refreshTask advances the clock of the first item each
 * second on the main looper. Both stop when the adapter's onDestroy callback fires, which removes
 * the task and clears the presenter's subscriptions.
 */
package app.match

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator as y_2
import by.kirich1409.viewbindingdelegate.viewBinding
import app.zenveria.Identifiable
import contract.MatchView
import cyber.ru.App
import cyber.ru.activities.NewPlayerActivity
import cyber.ru.model.NewMatchModel
import databinding.FragmentMatchBinding
import ui.feedback.NavigationCallbacks
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mapper.buildMatchItems
import match.model.NewMatchTimeModel
import app.query.ApiServiceHolder
import ru.cyber.R
import app.ui.BaseFragment
import util.createIntent
import util.wrapFlowable
import java.util.concurrent.TimeUnit

class MatchFragment2 : BaseFragment(R.layout.fragment_match), MatchView {

    /**
     * The fragment's root view is itself the RecyclerView, so it is passed as both the root and
     * the list of the binding.
     */
    private val binding by viewBinding { fragment: Fragment ->
        val recyclerView = fragment.requireView() as RecyclerView
        FragmentMatchBinding(recyclerView, recyclerView)
    }

    private val adapterLazy = lazy {
        // The onDestroy callback is where both the per-second clock and the polling subscription
        // are stopped; it reports onStop2 to the host only for a live match.
        MatchItemAdapter2(
            onDestroy = {
                handler.removeCallbacks(refreshTask)

                presenterLazy
                    .value
                    .disposables
                    .clear()

                if (isLive) {
                    listener?.onStop2()
                }
            },
            onChartClick = { matchId ->
                App
                    .instance
                    .analyticsTracker
                    .logEvent(
                        "game/chart",
                        matchId,
                        activityCallback?.id
                    )
            },
            onProfileClick = { playerId ->
                App
                    .instance
                    .analyticsTracker
                    .logEvent(
                        "to_profile_player",
                        playerId,
                        activityCallback?.id
                    )

                startActivity(createIntent(requireContext(), NewPlayerActivity::class.java, arrayOf("playerId" to playerId)))
            }
        )
    }

    /**
     * Bound to the main looper so refreshTask can change adapter items and notify the adapter
     * directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var matchId = ""
    private var seriesId = ""
    private var isLive = false
    /**
     * Initial items built in onCreate; they stay empty if the arguments carry no model.
     */
    private var items: List<Any> = ArrayList()

    private val presenterLazy = lazy {
        MatchPresenter(
            ApiServiceHolder(null),
            this,
            this
        )
    }

    private val refreshTask = object : Runnable {
        override fun run() {
            if (isLive) {
                // Reads the first item only when it is a NewMatchTimeModel; an empty list or any
                // other first item leaves the clock untouched, but the task still reschedules.
                val model = adapter
                    .itemCount
                    .takeIf { it > 0 }
                    ?.let { adapter.items?.getOrNull(0) as? NewMatchTimeModel }

                // A time of 0.0 or less is not advanced, so the clock runs only once a positive
                // time is set. Example: 125.0 becomes 126.0 and row 0 is rebound.
                if (model != null && model.time > 0.0) {
                    model.time = model.time.plus(1.0)

                    adapter.notifyItemChanged(0)
                }

                // Reschedules itself every second while isLive holds; once isLive is false, the
                // next run removes any pending post and stops.
                handler.postDelayed(this, 1_000L)
            } else {
                handler.removeCallbacks(this)
            }
        }
    }

    private var listener: NavigationCallbacks? = null
    private var activityCallback: Identifiable? = null

    override fun onRetry() {
        refreshMatch()
    }

    val adapter: MatchItemAdapter2
        get() = adapterLazy.value

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Each interface is checked separately, so either field stays null when the host does not
        // implement it.
        if (context is NavigationCallbacks) {
            listener = context
        }

        if (context is Identifiable) {
            activityCallback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments at all, nothing is read and the fragment shows an empty list.
        arguments?.let { bundle ->
            if (bundle.containsKey("model")) {
                bundle
                    .getParcelable<NewMatchModel>("model")
                    ?.let { match ->
                        matchId = match.id

                        items = buildMatchItems(match).second
                    }

                bundle
                    .getString("seriesId")
                    ?.let { id ->
                        seriesId = id
                    }
            } else {
                // Without a model there is nothing to show, so the host activity is closed.
                activity
                    ?.finish()
            }

            // Read whether or not the model was present.
            isLive = bundle.getBoolean("live")
        }
    }

    /**
     * Together these load the initial items into the adapter at most once, from whichever of onResume or
     * onViewCreated finds the conditions met first. Without this, a later pass would overwrite
     * items delivered by onMatchUpdate.
     */
    private var viewCreated = false
    private var adapterPopulated = false

    override fun onResume() {
        super.onResume()

        // onViewCreated runs before onResume, so on first display this flag is still false there
        // and the initial load happens here.
        viewCreated = true

        if (isResumed && !adapterPopulated) {
            adapterPopulated = true

            adapter.items = items

            adapter.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts polling and the clock before the adapter is attached; the clock changes row 0
        // only once items are present.
        if (isLive) {
            refreshMatch()

            handler.post(refreshTask)
        }

        (binding
            .recyclerView
            .itemAnimator as? y_2)
            ?.apply {
                // Turns off the change animation so the once-a-second notifyItemChanged(0) rebinds
                // the row in place instead of cross-fading it.
                supportsChangeAnimations = false
            }

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter

        if (viewCreated && !adapterPopulated) {
            adapterPopulated = true

            adapter.items = items

            adapter.notifyDataSetChanged()
        }
    }

    override fun onItemsLoaded(items: List<Any>) {
        // Not used
    }

    /**
     * The id stored here is used the next time refreshMatch builds its chain; a chain already
     * running keeps the id it was built with.
     */
    override fun onMatchUpdate(matchId: String, items: List<Any>) {
        this.matchId = matchId

        listener?.onStop2()

        adapter.items = items

        adapter.notifyDataSetChanged()
    }

    override fun onRefresh() {
        refreshMatch()
    }

    fun refreshMatch() {
        listener?.onStop2()

        // The interval first fires after 15 seconds, not at once, so fresh data arrives one period
        // after this call; each tick loads the series by seriesId, maps it, then builds items for
        // the matchId held at this moment, and results reach UpdateHandler or ErrorHandler on the
        // main thread.
        val presenter = presenterLazy.value

        // Clearing first keeps retries and refreshes from stacking several pollers on the same
        // presenter.
        presenter.disposables.clear()

        // Polls the match every 15 seconds
        presenter.disposables.add(
            wrapFlowable(
                Flowable
                    .interval(15L, 15L, TimeUnit.SECONDS, Schedulers.computation())
                    .flatMap(SeriesLoader(presenter, seriesId))
                    .map(SeriesMapper(presenter))
                    .map(MatchItemsMapper(matchId)),
                presenter.config
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpdateHandler(presenter), ErrorHandler(presenter))
        )
    }

    companion object {
        /**
         * These argument keys must match the ones read in onCreate.
         */
        fun newInstance(seriesId: String, model: NewMatchModel, live: Boolean) = MatchFragment2().apply {
            setArguments(Bundle().apply {
                putParcelable("model", model)
                putBoolean("live", live)
                putString("seriesId", seriesId)
            })
        }
    }
}
