/*
 * Turns an abuse-report result into a Single. Status 1 passes through, and any other status fails
 * with an IllegalStateException that carries the server message.
 */
package app.presenter

import app.response.AbuseResult
import io.reactivex.Single

object ResponseCheckMapper : (AbuseResult) -> Single<AbuseResult> {
    override fun invoke(response: AbuseResult): Single<AbuseResult> =
        if (response.status == 1)
            Single.just(response)
        else Single.error(
            IllegalStateException(response.message))
}
