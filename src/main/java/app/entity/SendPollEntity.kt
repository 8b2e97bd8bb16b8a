package app.entity

import com.google.gson.annotations.SerializedName

/**
 * data is never null; each defaulted call builds a fresh PollEntity.
 */
data class SendPollEntity @JvmOverloads constructor(@SerializedName("status") val status: Int = 0,
                                                    @SerializedName("error") val error: SendPollErrorEntity? = null,
                                                    @SerializedName("data") val data: PollEntity = PollEntity())
