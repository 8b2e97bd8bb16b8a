/*
 * Passes a poll status only when its userVariantId is positive, so 0 is dropped.
 */
package app.presenter

import app.entity.PollVotedOnWebEntity

object PositiveCountFilter : (PollVotedOnWebEntity) -> Boolean {
    override fun invoke(next: PollVotedOnWebEntity): Boolean {
        return next.userVariantId > 0
    }
}
