/*
 * Inserts ad places into the list with addAdPlaces(result, 5) and stores the result as
 * interactor.days under the interactor's mutex. runBlocking holds the calling thread until the
 * lock is free.
 */
package app.calendar3

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import app.utils.addAdPlaces

class LoadTypeFirstDataFunction(private val interactor: CalendarInteractorImpl) : Function1<List<Any>, List<Any>> {
    override fun invoke(result: List<Any>): List<Any> = runBlocking {
        interactor.mutex.withLock {
            addAdPlaces(result, 5).also { interactor.days = it }
        }
    }
}
