// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which no registry here serves.
// A plain stand-in, not the SDK: no network, no ad server. Loaders answer with a plain ad on the main
// looper, so that the app's ad placement code runs. Only the members the app calls are here.
package com.yandex.mobile.ads.nativeads;

import android.widget.ImageView;
import android.widget.TextView;

public final class NativeAdViewBinder {
    private final NativeAdView nativeAdView;
    private final TextView titleView;
    private final TextView bodyView;
    private final MediaView mediaView;
    private final ImageView iconView;
    private final TextView callToActionView;
    private final TextView sponsoredView;
    private final TextView warningView;

    private NativeAdViewBinder(Builder builder) {
        nativeAdView = builder.nativeAdView;
        titleView = builder.titleView;
        bodyView = builder.bodyView;
        mediaView = builder.mediaView;
        iconView = builder.iconView;
        callToActionView = builder.callToActionView;
        sponsoredView = builder.sponsoredView;
        warningView = builder.warningView;
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getBodyView() {
        return bodyView;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getCallToActionView() {
        return callToActionView;
    }

    public TextView getSponsoredView() {
        return sponsoredView;
    }

    public TextView getWarningView() {
        return warningView;
    }

    public static final class Builder {
        private final NativeAdView nativeAdView;
        private TextView titleView;
        private TextView bodyView;
        private MediaView mediaView;
        private ImageView iconView;
        private TextView callToActionView;
        private TextView sponsoredView;
        private TextView warningView;

        public Builder(NativeAdView nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        public Builder setTitleView(TextView view) {
            titleView = view;
            return this;
        }

        public Builder setBodyView(TextView view) {
            bodyView = view;
            return this;
        }

        public Builder setMediaView(MediaView view) {
            mediaView = view;
            return this;
        }

        public Builder setIconView(ImageView view) {
            iconView = view;
            return this;
        }

        public Builder setCallToActionView(TextView view) {
            callToActionView = view;
            return this;
        }

        public Builder setSponsoredView(TextView view) {
            sponsoredView = view;
            return this;
        }

        public Builder setWarningView(TextView view) {
            warningView = view;
            return this;
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}
