/*
 * Holds ad unit identifiers, each with a default used when the constructor omits it.
 */
package app.model

data class AdsModel(
    val fullscreenId: String = "R-M-XXXXXXX-3",
    val nativeAdsBigId: String = "R-M-XXXXXXX-1",
    val nativeAdsMiniId: String = "R-M-XXXXXXX-2",
    val fullscreenTableId: String = "",
    val format300x250Id: String = "R-M-XXXXXXX-4"
)
