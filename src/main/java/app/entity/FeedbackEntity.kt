/*
 * Holds a result flag and an optional info text from a response.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class FeedbackEntity (
    @SerializedName("result") var result:Boolean = false,
    @SerializedName("info") var info:String? = null
)
