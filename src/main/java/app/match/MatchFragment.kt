/*
 * Shows one match as a list of display items, built in onCreate from the parcelable "model"
 * argument. The items are pushed into the adapter once, guarded by the isViewCreated and
 * isDataLoaded flags. For a live match, it polls the match every 15 seconds through the presenter
 * and runs a one-second main-thread tick that advances the timer row. Errors from polling restart
 * it through onError and onNetworkError. Tearing down the view binding stops the tick and notifies
 * the listener.
 */
package app.match

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.base.BaseFragment
import app.zenveria.Identifiable
import app.items.mapMatchItems
import app.query.ApiServiceHolder
import app.mvp.MatchItemListener
import ui.feedback.NavigationCallbacks
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.databinding.FragmentMatchBinding
import match.model.MatchTimeModel
import cyber.ru.model.MatchModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.utils.AppUtils
import ru.cyber.R

class MatchFragment : BaseFragment(R.layout.fragment_match), MatchItemListener {

    /**
     * Stays 0 when the "model" entry is present but yields null; the items then stay empty.
     */
    private var matchId: Long = 0L
    private var items: List<Any> = ArrayList()
    internal var listener: NavigationCallbacks? = null
    /**
     * Set from the "live" argument, which defaults to false when absent. It gates polling and the
     * timer, and StopCallback reads it.
     */
    internal var isLive = false
    internal var analytics: Identifiable? = null
    /**
     * The two flags make the initial items reach the adapter at most once per fragment instance.
     * onResume sets isViewCreated.
     */
    private var isViewCreated = false
    private var isDataLoaded = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each interface is picked up only if the host implements it; otherwise the calls on
        // listener and analytics are skipped.
        if (context is NavigationCallbacks) listener = context
        if (context is Identifiable) analytics = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey("model")) {
                val match = it.getParcelable<MatchModel>("model")
                match?.let { m ->
                    matchId = m.id
                    items = mapMatchItems(m)
                }
            } else {
                // Without a "model" entry there is nothing to show, so the host activity is
                // closed.
                activity?.finish()
            }
            isLive = it.getBoolean("live")
        }
    }

    override fun onResume() {
        super.onResume()
        isViewCreated = true
        if (isResumed && !isDataLoaded) {
            isDataLoaded = true
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Polling starts here. The posted refreshTask runs on a later loop pass, after the adapter
        // below is attached.
        if (isLive) {
            loadMatch()
            handler.post(refreshTask)
        }
        (binding.recycler.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.recycler.layoutManager = LinearLayoutManager(activity)
        binding.recycler.adapter = adapter
        // On the first creation isViewCreated is still false here, so the items are pushed in
        // onResume instead.
        if (isViewCreated && !isDataLoaded) {
            isDataLoaded = true
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Bound to the main looper so that refreshTask touches the adapter on the UI thread.
     */
    internal val handler = Handler(Looper.getMainLooper())

    // Advances the live match timer in the first item once per second
    internal val refreshTask = object : Runnable {
        override fun run() {
            if(isLive) {
                val item = if (adapter.itemCount > 0) adapter.items!![0] as MatchTimeModel else null
                item?.let {
                    // Only a positive time advances, one second per tick; for example 90 becomes
                    // 91 after one run, and 0 stays 0.
                    if (it.time > 0) {
                        item.time++
                        adapter.notifyItemChanged(0)
                    }
                }
                // Reschedules itself every 1000 ms while isLive holds. Otherwise it drops any
                // pending runs and stops.
                handler.postDelayed(this, 1000)
            }else handler.removeCallbacks(this)
        }
    }

    /**
     * Polled items replace the whole list, which is then fully rebound.
     */
    override fun onItemsLoaded(items: List<Any>) {
        listener?.onStop2()
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun onSeriesLoaded(matchId: String, items: List<Any>) {

    }

    /**
     * The failed subscription has already ended, so a fresh one is started. This error path also
     * comes here after ErrorStateHandler has logged the failure.
     */
    override fun onNetworkError() {
        loadMatch()
    }

    override fun onError() {
        loadMatch()
    }

    /**
     * An interval stream first fires after 15 seconds. Each tick fetches the match by matchId,
     * throws on an error response, maps the body to a MatchModel and then to items, and delivers
     * the items on the main thread. It is bound through AppUtils.bindObservable to
     * presenter.provider. Disposing it clears every presenter subscription.
     */
    private fun loadMatch() {
        listener?.onStop2()
        presenter.disposables.add(
            AppUtils.bindObservable(
                Observable.interval(15L, TimeUnit.SECONDS)
                    .flatMap(TimerRequest(presenter, matchId)::invoke)
                    .doOnNext(ErrorCheck::invoke)
                    .map(ResponseMapper(presenter)::invoke)
                    .map(MatchToItemsMapper::invoke)
                    .doOnDispose { presenter.disposables.clear() },
                presenter.provider
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ItemsConsumer(presenter)::invoke, ErrorStateHandler(presenter)::invoke)
        )
    }

    /**
     * The second block runs when the binding is cleared with the view. It stops the tick and, for
     * live matches, tells the listener to stop and pause.
     */
    private val binding by viewBinding({ fragment: MatchFragment -> FragmentMatchBinding.bind(fragment.requireView()) }) {
        handler.removeCallbacks(refreshTask)
        if (isLive) {
            listener?.onStop2()
            listener?.onPause2()
        }
    }

    /**
     * The adapter is lazy, so the same instance and its items survive a recreated view.
     */
    private val adapter by lazy { MatchItemAdapter(StopCallback(this), ChartClickHandler(this), PlayerClickHandler(this)) }
    /**
     * The fragment serves both as the presenter's view and as its lifecycle provider.
     */
    internal val presenter by lazy { MatchPresenter(ApiServiceHolder(null), view = this, provider = this) }

    companion object
}
