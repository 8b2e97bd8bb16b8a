/*
 * Pairs the first two ads of a list, null where missing: a one-element list [a] gives (a, null).
 */
package ads

import com.yandex.mobile.ads.nativeads.NativeAd

object AdPairCreator : (List<NativeAd>) -> Pair<NativeAd?, NativeAd?> {
    override fun invoke(list: List<NativeAd>): Pair<NativeAd?, NativeAd?> {
        val element = list.getOrNull(0)
        val element1 = list.getOrNull(1)
        val pair = Pair(element, element1)
        return pair
    }
}
