/*
 * Drives a scrolling day list. Each load from the interactor yields a list and a position. The
 * position is stored in currentPosition, and the list is wrapped with PREV and NEXT loading rows
 * before it reaches the view on the main thread. Subscriptions from refresh, loadMore and
 * selectDate go into disposables, while the long-lived item stream from showAds is held apart in
 * daysDisposable so it can be restarted on its own. hideAds detaches the view and drops both,
 * after which every view call is skipped through the null-safe reference.
 */
package app.calendar3

import android.util.Log
import app.common.recordException
import timber.log.Timber as Logger2
import app.model.NativeAdModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Lambda
import ui.feedback.Direction

class CalendarPresenter(view: TournamentListFragment) : CalendarView {
    private val interactor : FavoritesView = CalendarInteractorImpl()
    private val disposables = CompositeDisposable()
    /**
     * -1 means no position is known yet; refresh and scrollToToday skip scrolling while it holds.
     */
    private var currentPosition  = -1
    /**
     * Kept outside disposables so clearDays can end the item stream without cancelling loads in
     * flight.
     */
    private var daysDisposable : Disposable? = null
    /**
     * Set to null by hideAds, after which results that arrive late reach no view.
     */
    @JvmField var view : CalendarView2? = view
    override fun hideAds() {
        view = null
        // clear disposes current subscriptions but leaves the container usable, so later refresh
        // or loadMore calls can still add to it.
        disposables.clear()
        clearDays()
    }
    override fun showAd(id: String, ad: NativeAdModel) {
        interactor.updateItem(id, ad);
    }

   override fun showAds() {
        // Disposes any earlier stream first, so repeated calls never leave two subscriptions
        // pushing items; refresh calls this on every success.
        clearDays()
        daysDisposable = interactor.observeItems()
            .map { (first, second) ->
                currentPosition = second
                buildItems(first)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { list -> view?.showItems(list) },
                InitialLoadErrorLogger
            )
    }
    override fun refresh() {
        disposables.add(
            interactor.loadSeries()
                .map { (first, second) ->
                    currentPosition = second
                    buildItems(first)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Clears any error state, with a null direction, before the NEXT transition
                    // starts.
                    view?.setLoading(null, false)
                    view?.setTransitioning(Direction.NEXT, true)
                }
                .doAfterSuccess {
                    view?.setTransitioning(Direction.NEXT, false)
                }.subscribe({ list ->
                    showAds()
                    view?.showItems(list)

                    // The position is used as given, without adding one for the PREV row that
                    // buildItems inserts at index 0.
                    if(currentPosition!=-1) {
                        view?.scrollToPosition(currentPosition)
                    }
                },
                    { error ->
                        recordException(error)
                        // On failure the error state is set with a null direction and the NEXT
                        // transition is ended, so the view leaves its loading state.
                        view?.setLoading(null, true)
                        view?.setTransitioning(Direction.NEXT, false)
                        Logger2.tag("AppError")
                        Logger2.e(Log.getStackTraceString(error))
                    }
                )
        )
    }
    /**
     * Decides off the main thread whether a jump arrow is needed for position, given the visible
     * range, then tells the view.
     */
    override fun selectDate(position: Int, startPosition: Int, endPosition: Int) {
        disposables.add(
            Single.just(position)
                .map(PositionDirectionMapper(startPosition, endPosition))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (visible, direction) -> view?.setArrowVisible(direction, visible) },
                    PositionErrorLogger
                )
        )
    }
    override fun getCurrentPosition(): Int {
        return currentPosition
    }
    override fun scrollToToday() {
        val current_n =
                currentPosition

        if (current_n != -1) {
            view?.scrollToPosition(current_n)
        }
    }
    /**
     * A second call finds null and does nothing.
     */
    override fun clearDays() {
        daysDisposable?.dispose()
        daysDisposable = null
    }
    /**
     * Labels are hidden while loading and restored only on error, because a successful list
     * carries its labels in its LoadingItem rows.
     */
    override fun loadMore(direction: Direction) {
        disposables.add(
            interactor.loadTeams(direction, null)
                .map { (first, second) ->
                    currentPosition = second
                    buildItems(first)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    updateLabels(visible = false)
                    view?.setLoading(null, false)
                    view?.setTransitioning(direction, true)
                }
                .doAfterSuccess {
                    view?.setTransitioning(direction, false)
                    // The loaded list brings its labels back itself (buildItems).
                }
                .subscribe( { list -> view?.showItems(list)},
                     { error -> view?.setLoading(direction, true)
                  view?.setTransitioning(direction, false)
                  updateLabels(visible = true)
                  recordException(error)
                  Logger2.tag("AppError")
                      Logger2.e(Log.getStackTraceString(error))
                }
                ))
    }
    /**
     * Copies the loaded items and wraps them with a PREV LoadingItem at index 0 and a NEXT one at
     * the end, labelled through getTeamName; for example, three days become five rows.
     */
    private fun buildItems(items: List<Any>): ArrayList<Any> {
        val newItems = ArrayList(items)
        val previousDate = interactor.getTeamName(Direction.PREV)
        val nextDate = interactor.getTeamName(Direction.NEXT)
        newItems.add(0, LoadingItem(previousDate, Direction.PREV))
        newItems.add(LoadingItem(nextDate, Direction.NEXT))
        return newItems
    }

    private fun updateLabels(visible: Boolean) {
        // When visible is false, both labels are passed as null without asking the interactor.
        val prevDate = if (visible) interactor.getTeamName(Direction.PREV) else null
        val nextDate = if (visible) interactor.getTeamName(Direction.NEXT) else null
        view?.setArrowLabels(visible, Direction.PREV, prevDate)
        view?.setArrowLabels(visible, Direction.NEXT, nextDate)
    }
    /**
     * Error handler for the showAds stream: it records and logs the error and leaves the view
     * untouched.
     */
    private object InitialLoadErrorLogger : Lambda<Unit>(1), Function1<Throwable,  Unit> {
        override fun invoke(error: Throwable) {
            recordException(error)
            Logger2.tag("AppError")
            Logger2.e(Log.getStackTraceString(error))        }
    }
    private class PositionDirectionMapper(
        private val visibleStart: Int,
        private val visibleEnd: Int
    ) : Lambda<Pair<Boolean, Direction?>>(1), Function1<Int, Pair<Boolean, Direction?>> {

        /**
         * With visible range 10..20: 15 gives (false, null), 25 gives (true, NEXT), 3 gives (true,
         * PREV), and -1 gives (false, null).
         */
        override fun invoke(position: Int): Pair<Boolean, Direction?> {
            val direction: Direction? = when {
                position == -1 -> null
                position in visibleStart..visibleEnd -> null
                position > visibleEnd -> Direction.NEXT
                position < visibleStart -> Direction.PREV
                else -> null
            }

            // Checked case by case, visible is true exactly when direction is non-null, even when
            // visibleStart is greater than visibleEnd.
            val visible =
                position != -1 && (position !in visibleStart..visibleEnd)

            return visible to direction
        }
    }

    /**
     * Same handling as InitialLoadErrorLogger, used for selectDate failures.
     */
    private object PositionErrorLogger : Lambda<Unit>(1), Function1<Throwable, Unit> {
        override fun invoke(error: Throwable) {
            recordException(error)
            Logger2.tag("AppError")
            Logger2.e(
                Log.getStackTraceString(error)
            )
        }
    }
}
