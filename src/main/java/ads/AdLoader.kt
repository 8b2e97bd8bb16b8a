/*
 * Contract for refilling, reading and adding native ads.
 */
package ads

import com.yandex.mobile.ads.nativeads.NativeAd
import io.reactivex.Single

interface AdLoader {
    fun refill()
    fun observeAds(): Single<List<NativeAd>>
    fun addAd(ad: NativeAd)
}
