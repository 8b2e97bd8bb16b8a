package app.contract

/**
 * Sends the user's match-winner vote: by GraphQL series id, or by REST series id.
 */
interface VoteService {
    fun rateByName(id: String, result: String?)
    fun rateById(id: Int, result: String?)
}
