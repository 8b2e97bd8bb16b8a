package app.calendar3

import ads.CommentSource
import kotlinx.coroutines.sync.withLock

class LoadMainDataCoroutine(private val interactor: CalendarInteractorImpl, private val list: List<Any?>) {
    suspend fun load(): List<Any?> {
        // Holding the interactor mutex stops concurrent builds from interleaving their writes to
        // days.
        return interactor.mutex.withLock {
            CommentSource.build(5, list).also {
                interactor.days = it
            }
        }
    }
}
