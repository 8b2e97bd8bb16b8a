/*
 * Like RxAdapter without the Predicate role: one Kotlin function used as a Consumer or a Function.
 */
package app.ui;

public final class RxDispatcher implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {
    // Identifies the call site; every kind forwards to the callback.
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public RxDispatcher(kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object param) {
        // The callback's result is dropped here, while apply returns it.
        callback.invoke(param);
    }

    @Override
    public final Object apply(Object param) {
        return callback.invoke(param);
    }
}
