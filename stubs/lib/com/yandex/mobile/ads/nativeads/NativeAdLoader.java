// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which no registry here serves.
// A plain stand-in, not the SDK: no network, no ad server. Loaders answer with a plain ad on the main
// looper, so that the app's ad placement code runs. Only the members the app calls are here.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** Each loadAd answers with one new plain ad through onAdLoaded on the main looper. */
public class NativeAdLoader {
    /** Stand-in only: the texts every plain ad shows. */
    public static final String TITLE = "\u0420\u0435\u043a\u043b\u0430\u043c\u0430"; // "Advertisement"
    public static final String BODY = "\u0420\u0435\u043a\u043b\u0430\u043c\u043d\u043e\u0435 \u043e\u0431\u044a\u044f\u0432\u043b\u0435\u043d\u0438\u0435"; // "Advertisement notice"
    public static final String CALL_TO_ACTION = "\u041f\u043e\u0434\u0440\u043e\u0431\u043d\u0435\u0435"; // "More"
    public static final String SPONSORED = "\u0420\u0435\u043a\u043b\u0430\u043c\u0430"; // "Advertisement"
    public static final String WARNING = "";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
        this.context = context;
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        final NativeAd ad = new PlainNativeAd(configuration != null ? configuration.getAdUnitId() : null);
        mainHandler.post(() -> {
            NativeAdLoadListener current = listener;
            if (current != null) {
                current.onAdLoaded(ad);
            }
        });
    }

    public void cancelLoading() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    private static final class PlainNativeAd implements NativeAd {
        private final String adUnitId;

        PlainNativeAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public void bindNativeAd(NativeAdViewBinder binder) {
            setText(binder.getTitleView(), TITLE);
            setText(binder.getBodyView(), BODY);
            setText(binder.getCallToActionView(), CALL_TO_ACTION);
            setText(binder.getSponsoredView(), SPONSORED);
            setText(binder.getWarningView(), WARNING);
        }

        private static void setText(TextView view, String text) {
            if (view != null) {
                view.setText(text);
            }
        }

        @Override
        public String toString() {
            return "NativeAd{plain stand-in, adUnitId=" + adUnitId + "}";
        }
    }
}
