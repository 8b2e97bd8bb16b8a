package ads

import com.yandex.mobile.ads.nativeads.NativeAd
import io.reactivex.functions.Action

/**
 * Stores an ad that is now shown: its slot is marked used, so observeAds no longer offers it.
 */
class AddAdTask(private val repository: AdRepository, private val ad: NativeAd) : Action {
    override fun run() {
        val index = repository.ads.indexOfFirst { it.ad === ad }
        if (index != -1) {
            repository.ads[index] = AdPlace(ad = ad, used = true)
        } else {
            repository.ads.add(AdPlace(ad = ad, used = true))
        }
    }
}
