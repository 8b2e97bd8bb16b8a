/*
 * Builds a PagingLoader whose loader queries CalendarInteractorImpl with the view's options map.
 * Loading runs on the IO scheduler and results are delivered on the main thread, then reach the
 * view through PresenterViewBridge.
 */
package tournament

import app.calendar2.CalendarInteractorImpl
import app.calendar2.CalendarSource
import app.paging.PagingLoader
import cyber.ru.calendar.CalendarListItem
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TournamentPresenter(val view: TournamentView, val options: HashMap<String, String>) {

    val repository: CalendarSource = CalendarInteractorImpl()

    val pager: PagingLoader<CalendarListItem> = PagingLoader({
        // A non-null cursor writes date and direction into the shared map, and these keys stay
        // there for every later request, including null-cursor reloads.
        if (it != null) {
            options["date"] = it
            options["direction"] = "prev"
        }
        (repository.loadCalendar(options) as Flowable<List<CalendarListItem>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }, PresenterViewBridge(this))

}
