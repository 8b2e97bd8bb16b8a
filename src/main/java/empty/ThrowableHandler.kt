/*
 * A handler that unlocks the given mutex when called, whatever the throwable.
 */
package empty

class ThrowableHandler(private val mutex: kotlinx.coroutines.sync.Mutex) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        mutex.unlock(null)
    }
}
