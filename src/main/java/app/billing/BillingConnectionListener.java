/*
 * Holds what a billing-client connection callback needs: an executor for background work, an
 * executor for callbacks, and the BillingController that created it, stored under its q_2 type.
 */
package app.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.yandex.metrica.impl.ob.q_2;

import java.util.concurrent.Executor;

public final class BillingConnectionListener implements BillingClientStateListener {
    public final q_2 config;
    public final Executor workExecutor;
    public final Executor callbackExecutor;

    public BillingConnectionListener(Executor workExecutor, Executor callbackExecutor, BillingController config) {
        this.workExecutor = workExecutor;
        this.callbackExecutor = callbackExecutor;
        this.config = config;
    }
}
