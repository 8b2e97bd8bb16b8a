/*
 * Groups two lists of AmountEntity under exp and gold; each is empty rather than null when its key
 * is missing.
 */
package app.entity

import com.google.gson.annotations.SerializedName
import java.util.Collections

data class GraphicEntity(
        @SerializedName("exp") val exp: List<AmountEntity>  = Collections.emptyList(),
        @SerializedName("gold") val gold: List<AmountEntity>  = Collections.emptyList()
)
