/*
 * Appends each emitted ad to the repository's list as an unused slot.
 */
package ads

import com.yandex.mobile.ads.nativeads.NativeAd

class AddAdToListAction(private val repository: AdRepository) : (NativeAd) -> Unit {
    override fun invoke(nativeAd: NativeAd) {
        repository.ads.add(AdPlace(ad = nativeAd))
    }
}
