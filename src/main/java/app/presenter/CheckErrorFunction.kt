/*
 * Hands each ApiResponse to ChatRepository.checkError, so it can serve as an Rx callback.
 */
package app.presenter

import app.net.ApiResponse
import app.net.ChatRepository

object CheckErrorFunction : (ApiResponse) -> Unit {
    override fun invoke(p0: ApiResponse) {
        ChatRepository.checkError(p0)
    }
}
