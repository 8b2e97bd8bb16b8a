/*
 * Wires injected executors and stores into a billing client. The accessor overrides hand those
 * collaborators back out. a(p_2) must run before b(), because b() does nothing while no config is
 * stored. Once a config exists, b() posts a task to the ui executor. That task builds a
 * BillingClient with PurchaseUpdateListener, enables pending purchases, and connects it through a
 * BillingConnectionListener that points back at this controller.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.yandex.metrica.impl.ob.j_2;
import com.yandex.metrica.impl.ob.k_2;
import com.yandex.metrica.impl.ob.p_2;
import com.yandex.metrica.impl.ob.q_2;
import com.yandex.metrica.impl.ob.r_2;
import com.yandex.metrica.impl.ob.s_2;
import com.yandex.metrica.impl.ob.t_2;
import com.yandex.metrica.impl.ob.v_2;

import java.util.concurrent.Executor;

import tasks.ExecutorTask;

public final class BillingController implements r_2 , q_2 {


    public final Context context;
    public final Executor workExecutor;
    public final Executor uiExecutor;
    public final s_2 storage;
    public final v_2 settings;
    public final t_2 configStorage;
    /**
     * Written by a(p_2); b() skips all work while it is still null.
     */
    public p_2 config;

    public BillingController(Context context,
                             Executor workExecutor,
                             Executor uiExecutor,
                             j_2 storage,
                             k_2 settings,
                             t_2 configStorage) {
        this.context = context;
        this.workExecutor = workExecutor;
        this.uiExecutor = uiExecutor;
        this.storage = storage;
        this.settings = settings;
        this.configStorage = configStorage;
    }

    @Override
    public final Executor c() {
        return uiExecutor;
    }

    @Override
    public final s_2 e() {
        return storage;
    }

    @Override
    public final v_2 f() {
        return settings;
    }



    @Override
    public final synchronized void a(p_2 config) {
        this.config = config;
    }

    @Override
    public final void b() {
        final p_2 config = this.config;
        if (null != config) {
            // The client is built and connected on the ui executor; the work executor is only
            // passed on to the connection listener.
            this.uiExecutor.execute(new ExecutorTask(1) {
                @Override
                public final void runTask() {
                    BillingClient billingClient = BillingClient.newBuilder(BillingController.this.context)
                            .setListener(new PurchaseUpdateListener())
                            .enablePendingPurchases()
                            .build();
                    // The instance is discarded right away; its constructor only allocates a
                    // main-looper Handler and a set.
                    new BillingMainHandler();
                    // The ui executor doubles as the listener's callback executor, and this
                    // controller is passed as its q_2 config.
                    billingClient.startConnection(
                            new BillingConnectionListener(
                                    BillingController.this.workExecutor,
                                    BillingController.this.uiExecutor,
                                    BillingController.this
                            )
                    );
                }
            });

        }
    }

    @Override
    public final t_2 d() {
        return this.configStorage;
    }

    /**
     * @return executor that is used for background work
     */
    @Override
    public final Executor a() {
        return workExecutor;
    }
}
