/*
 * Lets one Kotlin function serve as an RxJava Function, Consumer or Predicate, each call
 * forwarding its argument to callback.
 */
package app.ui;

public final class RxAdapter implements io.reactivex.functions.Function, io.reactivex.functions.Consumer, io.reactivex.functions.Predicate {
    // Identifies the call site; every kind forwards to the callback.
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public RxAdapter(kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object param) {
        callback.invoke(param);
    }

    @Override
    public final Object apply(Object param) {
        return callback.invoke(param);
    }

    @Override
    public final boolean test(Object param) {
        // The callback must return a Boolean here; null or another type throws.
        return (Boolean) callback.invoke(param);
    }
}
