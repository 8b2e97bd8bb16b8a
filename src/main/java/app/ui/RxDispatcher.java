package app.ui;

/**
 * Like RxAdapter without the Predicate role, one callback serves as both Consumer and Function.
 */
public final class RxDispatcher implements io.reactivex.functions.e_2, io.reactivex.functions.g_2 {
    // Identifies the call site; every kind forwards to the callback.
    public final int kind;
    public final pf.l_2 callback;

    public RxDispatcher(pf.l_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object param) {
        callback.invoke(param);
    }

    @Override
    public final Object apply(Object param) {
        // apply returns whatever the callback returns, null included.
        return callback.invoke(param);
    }
}
