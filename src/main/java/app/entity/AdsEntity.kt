/*
 * Carries advertising unit identifiers read from JSON; each field has a non-null string default,
 * so callers still get a value when the key is absent.
 */
package app.entity

import com.google.gson.annotations.SerializedName as b_2

data class AdsEntity @JvmOverloads constructor(
        @b_2("fullscreen_id") val fullscreenId: String = "YOUR_FULLSCREEN_AD_ID",
        @b_2("native_ads_big_id") val nativeAdsBigId: String = "YOUR_NATIVE_ADS_BIG_ID",
        @b_2("native_ads_mini_id") val nativeAdsMiniId: String = "YOUR_NATIVE_ADS_MINI_ID",
        @b_2("fullscreen_tablet_id") val fullscreenTableId: String = "",
        @b_2("format300x250_id") val format300x250Id: String = "YOUR_FORMAT_300X250_AD_ID")
