// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which no registry here serves.
// A plain stand-in, not the SDK: no network, no ad server. Loaders answer with a plain ad on the main
// looper, so that the app's ad placement code runs. Only the members the app calls are here.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {

    private MobileAds() {
    }

    /** Calls the listener back on the main looper. */
    public static void initialize(Context context, InitializationListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
        }
    }
}
