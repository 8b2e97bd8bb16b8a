/*
 * Requests a refill whenever an observed ad list comes back empty.
 */
package ads

import com.yandex.mobile.ads.nativeads.NativeAd

class EmptyListCallback(private val repository: AdRepository) : (List<NativeAd>) -> Unit {
    override fun invoke(list: List<NativeAd>) {
        if (list.isEmpty()) {
            repository.refill()
        }
    }
}
