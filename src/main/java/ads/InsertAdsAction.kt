/*
 * Places a pair of ads into the view: the first at afterIndex, the second at beforeIndex, skipping
 * any null ad or index of -1.
 */
package ads

import com.yandex.mobile.ads.nativeads.NativeAd

class InsertAdsAction(
    private val afterIndex: Int,
    private val presenter: NativeAdPresenter,
    private val beforeIndex: Int
) : (Pair<NativeAd?, NativeAd?>) -> Unit {
    override fun invoke(nativeAdNativeAdPair: Pair<NativeAd?, NativeAd?>) {
        val afterAd = nativeAdNativeAdPair.first
        val beforeAd = nativeAdNativeAdPair.second
        if (afterAd != null && afterIndex != -1) {
            // Call the insertAd method on the view
            presenter.view.onAdLoadedAt(afterIndex, afterAd)
        }
        // With a pair (a, b), afterIndex 4 and beforeIndex -1, only onAdLoadedAt(4, a) runs, since
        // this check fails.
        if (beforeAd != null && beforeIndex != -1) {
            presenter.view.onAdLoadedAt(beforeIndex, beforeAd)
        }
    }
}
