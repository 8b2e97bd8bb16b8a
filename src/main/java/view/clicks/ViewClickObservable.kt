/*
 * Emits Unit for each click on a view to an RxJava observer, subscribing only on the main thread;
 * disposing clears the view's click listener.
 */
package view.clicks

import android.os.Looper
import android.view.View
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposables

class ViewClickObservable(
    view: TextView
) : Observable<Unit>() {

    /**
     * Stored as a plain View, since only click listening is used.
     */
    private val view: View = view

    override fun subscribeActual(observer: Observer<in Unit>) {
        // Clicks may only be observed from the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // onSubscribe comes before onError, as the Observable contract requires.
            observer.onSubscribe(Disposables.empty())
            observer.onError(
                IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().name
                )
            )
            return
        }
        // Setting a new listener replaces any earlier one, so only the latest subscriber on a view
        // gets clicks.
        val listener = ClickListener(view, observer)
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }

    class ClickListener(
        private val view: View,
        private val observer: Observer<in Unit>
    ) : MainThreadDisposable(), View.OnClickListener {

        override fun onDispose() = view.setOnClickListener(null)

        override fun onClick(v: View) {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
