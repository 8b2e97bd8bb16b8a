/*
 * Pairs an ad SDK NativeAd with an id that defaults to a random UUID.
 */
package app.model

import com.yandex.mobile.ads.nativeads.NativeAd
import java.util.UUID

data class NativeAdModel @JvmOverloads constructor(
    val id: String = UUID.randomUUID().toString(),
    val nativeAd: NativeAd? = null
) {
    /**
     * With default ids, two models around one ad are unequal, as their random ids differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeAdModel) return false

        if (id != other.id) return false
        if (nativeAd != other.nativeAd) return false

        return true
    }

    /**
     * A null ad adds 0, so the hash is then 31 * id.hashCode().
     */
    override fun hashCode(): Int {
        return 31 * id.hashCode() + (nativeAd?.hashCode() ?: 0)
    }
}
