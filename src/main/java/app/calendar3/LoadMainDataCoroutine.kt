/*
 * Under the interactor's mutex, runs addAdPlaces on the list with 5 and stores the result as
 * interactor.days before returning it.
 */
package app.calendar3

import app.utils.addAdPlaces
import kotlinx.coroutines.sync.withLock

class LoadMainDataCoroutine(private val interactor: CalendarInteractorImpl, private val list: List<Any>) {
    suspend fun load(): List<Any> {
        return interactor.mutex.withLock {
            addAdPlaces(list, 5).also {
                interactor.days = it
            }
        }
    }
}
