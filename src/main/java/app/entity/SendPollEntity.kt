/*
 * Response wrapper with a status code, an optional error object and a data payload that defaults
 * to a new PollEntity.
 */
package app.entity

import com.google.gson.annotations.SerializedName as b_2

data class SendPollEntity @JvmOverloads constructor(@b_2("status") val status: Int = 0,
                                                    @b_2("error") val error: SendPollErrorEntity? = null,
                                                    @b_2("data") val data: PollEntity = PollEntity())
