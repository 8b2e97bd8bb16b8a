/*
 * Keeps two ad ids fixed at construction so the -1 check runs only when call is invoked; if just
 * one id is -1, the result is false.
 */
package ads;

import java.util.concurrent.Callable;

public final class UnsetPairCallable
        implements Callable<Boolean> {

    public final int adIdA;
    public final int adIdB;

    // True when both values are -1
    @Override
    public final Boolean call() {
        return adIdA == -1 && adIdB == -1;
    }

    public UnsetPairCallable(int adIdA, int adIdB) {

        this.adIdA = adIdA;
        this.adIdB = adIdB;
    }
}
