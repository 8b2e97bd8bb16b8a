package apollo.core;

/**
 * Adds only dispose to what Cancelable declares.
 */
public interface Disposable<T> extends com.apollographql.apollo.internal.util.Cancelable {

    void dispose();
}
