/*
 * Gives code under test a lifecycle that never ends, so streams bound to it are never cut off.
 */
package cyber.ru

import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import io.reactivex.Observable

/** A screen that stays open for the whole test. */
object Open : LifecycleProvider<Any> {
    /**
     * Observable.never neither emits nor completes.
     */
    override fun lifecycle(): Observable<Any> = Observable.never()
    override fun <T> bindUntilEvent(event: Any): LifecycleTransformer<T> = RxLifecycle.bindUntilEvent(lifecycle(), event)
    override fun <T> bindToLifecycle(): LifecycleTransformer<T> = RxLifecycle.bind(lifecycle())
}
