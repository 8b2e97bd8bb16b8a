/*
 * The constructor builds a main-looper Handler and an empty HashSet, keeping neither.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;

public final class BillingMainHandler {

    public BillingMainHandler() {
        new Handler(Looper.getMainLooper());
        new HashSet<>();
    }
}
