// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which no registry here serves.
// A plain stand-in, not the SDK: no network, no ad server. Loaders answer with a plain ad on the main
// looper, so that the app's ad placement code runs. Only the members the app calls are here.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdImpressionData;
import com.yandex.mobile.ads.common.AdRequest;

/**
 * loadAd marks the ad loaded and reports onAdLoaded on the main looper. show() shows nothing: it
 * reports onAdShown, onImpression and onAdDismissed, as if the person closed the ad at once.
 */
public class InterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private String adUnitId;
    private InterstitialAdEventListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        mainHandler.post(() -> {
            loaded = true;
            InterstitialAdEventListener current = listener;
            if (current != null) {
                current.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(() -> {
            InterstitialAdEventListener current = listener;
            if (current != null) {
                current.onAdShown();
                current.onImpression(new AdImpressionData("{}"));
                current.onAdDismissed();
            }
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
