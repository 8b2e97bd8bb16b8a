// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which no registry here serves.
// A plain stand-in, not the SDK: no network, no ad server. Loaders answer with a plain ad on the main
// looper, so that the app's ad placement code runs. Only the members the app calls are here.
package com.yandex.mobile.ads.common;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
