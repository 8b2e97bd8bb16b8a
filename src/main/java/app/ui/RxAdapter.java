package app.ui;

/**
 * One callback serves as Consumer, Function and Predicate. kind does not change the behaviour.
 */
public final class RxAdapter implements io.reactivex.functions.g_2, io.reactivex.functions.e_2, io.reactivex.functions.i_2 {
    // Identifies the call site; every kind forwards to the callback.
    public final int kind;
    public final pf.l_2 callback;

    public RxAdapter(pf.l_2 callback, int kind) {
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
        // The callback must return a non-null Boolean. Anything else fails the cast or the
        // unboxing.
        return (Boolean) callback.invoke(param);
    }
}
