/*
 * Holds an optional native ad and whether it has been used.
 */
package ads

import com.yandex.mobile.ads.nativeads.NativeAd

data class AdPlace(val ad: NativeAd? = null, val used: Boolean = false)
