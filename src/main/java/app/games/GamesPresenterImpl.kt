/*
 * Loads games for one CalendarTypeFilter through a CalendarInteractorImpl and pushes results,
 * loading states and errors back to the fragment that created it. Each load runs on the IO
 * scheduler, returns to the main thread and is held in one CompositeDisposable, so cancelLoads can
 * drop loads and detach can end them for good. The view reference is nullable, so callbacks after
 * detach do nothing.
 */
package app.games

import android.util.Log
import app.calendar3.CalendarInteractorImpl
import app.calendar3.FavoritesView
import app.model.NativeAdModel
import ui.feedback.Direction
import tournament.TournamentAdapterListener
import app.common.recordException
import cyber.ru.exceptions.EmptyException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class GamesPresenterImpl(view: GamesListFragment, private val filter: CalendarTypeFilter) : GamesPresenter {

    @JvmField var view: GamesListFragment? = view

    private val repository: FavoritesView = CalendarInteractorImpl()

    private val disposables = CompositeDisposable()

    private var currentPage: Int = -1

    override fun detach() {
        view = null
        disposables.dispose()
    }

    override fun addAd(id: String, ad: NativeAdModel) {
        repository.updateItem(id, ad)
    }

    override fun loadFirstPage() {
        // The repository emits a pair of items and an index; for a list and 4, the list is shown
        // and item 4 scrolled to the top, while -1 means no scroll.
        disposables.add(repository.loadTournaments(filter)
            .map { m ->
                // remember the position to scroll to once the list is shown
                currentPage = m.second
                return@map m.first
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.onFavoriteToggled(null, false)
                view?.onLoadingStateChanged(false)
                view?.onItemStateChanged(Direction.NEXT, true)
            }
            .doFinally {
                view?.onItemStateChanged(Direction.NEXT, false)
            }
            .subscribe({ tournaments ->
                view?.onItemsLoaded(tournaments)
                if (currentPage != -1) {
                    view?.onTagSelected(currentPage)
                }
            }, { error ->
                error.recordException()
                // An EmptyException shows the empty view; any other error shows the error state
                // with no direction.
                when (error) {
                    is EmptyException -> view?.onLoadingStateChanged(true)
                    else -> view?.onFavoriteToggled(null, true)
                }
                Timber.tag("AppError")
                Timber.e(Log.getStackTraceString(error))
            })
        )
    }

    override fun hasPrevious(): Boolean {
        return repository.isFavoritesEmpty()
    }

    override fun hasNext(): Boolean {
        return repository.isRefreshing()
    }

    override fun loadPreviousPage() {
        // Failures pass Direction.NEXT, so with items shown the fragment's retry click runs this
        // load again; the index is stored but no scroll follows.
        disposables.add(repository.loadTeams(Direction.PREV, filter)
            .map { m ->
                currentPage = m.second
                return@map m.first
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.onFavoriteToggled(null, false)
                view?.onItemStateChanged(Direction.NEXT, true)
            }
            .doFinally {
                view?.onItemStateChanged(Direction.NEXT, false)
            }
            .subscribe({ tournaments ->
                view?.onItemsLoaded(tournaments)
            }, { error ->
                view?.onFavoriteToggled(Direction.NEXT, true)
                error.recordException()
                Timber.tag("AppError")
                Timber.e(Log.getStackTraceString(error))
            })
        )
    }

    override fun isLoading(): Boolean {
        return repository.isLoading()
    }

    /** The list runs from the latest day down, so its end loads the days before the range. */
    override fun canLoadMore(): Boolean {
        return hasPrevious()
    }

    override fun loadMore() {
        loadPreviousPage()
    }

    /**
     * clear, unlike the dispose in detach, leaves the container usable, so later loads can still
     * be added.
     */
    override fun cancelLoads() {
        disposables.clear()
    }
}
