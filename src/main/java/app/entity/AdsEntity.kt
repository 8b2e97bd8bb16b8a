package app.entity

import com.google.gson.annotations.SerializedName

/**
 * Defaults are fixed text, so a no-argument instance holds these strings, never null.
 */
data class AdsEntity @JvmOverloads constructor(
        @SerializedName("fullscreen_id") val fullscreenId: String = "YOUR_FULLSCREEN_AD_ID",
        @SerializedName("native_ads_big_id") val nativeAdsBigId: String = "YOUR_NATIVE_ADS_BIG_ID",
        @SerializedName("native_ads_mini_id") val nativeAdsMiniId: String = "YOUR_NATIVE_ADS_MINI_ID",
        @SerializedName("fullscreen_tablet_id") val fullscreenTableId: String = "",
        @SerializedName("format300x250_id") val format300x250Id: String = "YOUR_FORMAT_300X250_AD_ID")
