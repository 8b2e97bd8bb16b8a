/*
 * Carries a poll-send reply: a status code, an optional error and the returned poll.
 */
package app.model

import cyber.ru.model.PollModel

data class SendPollModel(
    val status: Int = 0,
    val error: SendPollErrorModel? = null,
    val data: PollModel? = null
)
