/*
 * Bridges the ad SDK's load callbacks into an RxJava emitter: each loaded native ad is pushed to
 * the emitter, while a failed load is only logged with its code and description and emits nothing.
 */
package ads

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import timber.log.Timber
import io.reactivex.FlowableEmitter

class AdLoadListener(private val adSubject: FlowableEmitter<NativeAd>) : NativeAdLoadListener {

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        val log = Timber.Forest
        log.tag("AppError")
        log.e("Ad error ${adRequestError.code}, ${adRequestError.description}")
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        adSubject.onNext(nativeAd)
    }
}
