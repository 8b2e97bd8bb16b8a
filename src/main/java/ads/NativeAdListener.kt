package ads

import com.yandex.mobile.ads.nativeads.NativeAd

/**
 * Receives the ads NativeAdPresenter loads: the first one of its flow, and those asked for a
 * given list position.
 */
interface NativeAdListener {
    fun onAdLoaded(ad: NativeAd)
    fun onAdLoadedAt(refid: Int, ad: NativeAd)
}
