/*
 * Turns an EditText's edits into an RxJava stream of CharSequence values, with the current text as
 * initialValue. Each subscription builds its own watcher, hands it to the observer as its
 * Disposable, then registers it, so disposing removes only that watcher.
 */
package textwatch

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class TextViewTextObservable(editText: EditText) :
    com.jakewharton.rxbinding3.InitialValueObservable<CharSequence>() {
    private val textView: TextView = editText

    override val initialValue: CharSequence
        get() = textView.text

    override fun subscribeListener(observer: Observer<in CharSequence>) {
        val listener: TextViewTextWatcher =
            TextViewTextWatcher(
                textView,
                observer
            )
        // The observer holds the disposable before the watcher is added, so it can dispose before
        // any text event arrives.
        observer.onSubscribe(listener)
        textView.addTextChangedListener(listener)
    }

    class TextViewTextWatcher(
        private val view: TextView,
        private val observer: Observer<in CharSequence>
    ) : MainThreadDisposable(),
        TextWatcher {
        override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Events after disposal are dropped; MainThreadDisposable runs onDispose on the main
            // thread.
            if (isDisposed.not()) {
                observer.onNext(s)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }
}
