package ads

import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import io.reactivex.functions.Action

/**
 * Asks the repository's loader for one more ad of its unit; the ad arrives through adsFlow. Does
 * nothing until adsFlow has a subscriber that created the loader.
 */
class RefillAction(private val repository: AdRepository) : Action {
    override fun run() {
        repository.adLoader?.loadAd(NativeAdRequestConfiguration.Builder(repository.adUnit).build())
    }
}
