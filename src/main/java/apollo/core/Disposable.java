package apollo.core;

/**
 * Adds only dispose to what l2.a_2 declares.
 */
public interface Disposable<T> extends l2.a_2 {

    void dispose();
}
