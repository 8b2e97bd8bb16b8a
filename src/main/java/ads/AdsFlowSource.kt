package ads

import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

/**
 * The source of AdRepository.adsFlow: a new loader whose ads go to the emitter.
 */
class AdsFlowSource(private val repository: AdRepository) : FlowableOnSubscribe<NativeAd> {
    override fun subscribe(emitter: FlowableEmitter<NativeAd>) {
        val loader = NativeAdLoader(repository.context)
        loader.setNativeAdLoadListener(AdLoadListener(emitter))
        // The loader is stored before refill so that refill can use it. Results reach the emitter
        // through AdLoadListener.
        repository.adLoader = loader
        repository.refill()
    }
}
