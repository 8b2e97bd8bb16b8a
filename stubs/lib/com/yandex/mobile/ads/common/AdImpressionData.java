// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which no registry here serves.
// A plain stand-in, not the SDK: no network, no ad server. Loaders answer with a plain ad on the main
// looper, so that the app's ad placement code runs. Only the members the app calls are here.
package com.yandex.mobile.ads.common;

public final class AdImpressionData implements ImpressionData {
    private final String rawData;

    public AdImpressionData(String rawData) {
        this.rawData = rawData;
    }

    @Override
    public String getRawData() {
        return rawData;
    }
}
