/*
 * Supplies a value picked by the kind given at construction: kind 0 returns GaugeManager.d(), and
 * every other kind returns null after reading pa.e_2.j.
 */
package app.monitor;

import com.google.firebase.perf.session.gauges.GaugeManager;

import java.util.Random;

import v9.b_2;

public final class GaugeManagerSupplier implements b_2 {
    public final int kind;

    public GaugeManagerSupplier(int i) {
        this.kind = i;
    }

    @Override // v9.b_2
    public final Object get() {
        switch (this.kind) {
            case 0:
                return GaugeManager.d();
            default:
                Random random = pa.e_2.j;
                return null;
        }
    }
}
