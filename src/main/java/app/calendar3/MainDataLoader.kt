/*
 * Function wrapper that blocks the calling thread with runBlocking until LoadMainDataCoroutine
 * finishes, then returns its list.
 */
package app.calendar3

import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Lambda

class MainDataLoader(private val interactor: CalendarInteractorImpl) : Lambda<List<Any>>(1), Function1<List<Any>, List<Any>> {
    override fun invoke(list: List<Any>): List<Any> {
        val days = runBlocking {
            LoadMainDataCoroutine(interactor, list).load()
        }
        return days
    }
}
