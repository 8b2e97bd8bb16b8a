package ads

import com.yandex.mobile.ads.nativeads.NativeAd
import java.util.concurrent.Callable

/**
 * The ads not shown yet, in the order they arrived.
 */
class ObserveAdsCallable(private val repository: AdRepository) : Callable<List<NativeAd>> {
    override fun call(): List<NativeAd> {
        return repository.ads.filter { !it.used && it.ad != null }.mapNotNull { it.ad }
    }
}
