package cyber.ru.net.response

import app.entity.ErrorEntity
import com.google.gson.annotations.SerializedName

/**
 * The envelope most REST answers come in: the payload under "data", or an "error" object with a
 * code and a message. Either may be absent, so both stay null when the key is missing.
 */
class ApiResponse<T>(
    @SerializedName("data") val data: T? = null,
    @SerializedName("error") val error: ErrorEntity? = null,
    /** Paging facts some lists carry beside the payload, such as total_count. */
    @SerializedName("meta") val meta: Any? = null
) {
    /** The payload, for callers that read the envelope the way they read a Retrofit Response. */
    fun body(): T? = data

    fun error(): ErrorEntity? = error

    fun meta(): Any? = meta
}

/**
 * The envelope whatever its payload: the type of callers that read only its error (or hand the
 * payload on untyped).
 */
typealias RawApiResponse = ApiResponse<*>
