/*
 * Turns the error block of an API response into a typed exception; a response without an error
 * passes without effect.
 */
package app.presenter

import cyber.ru.exceptions.DuplicateAddressException
import cyber.ru.exceptions.DuplicateNickException
import cyber.ru.exceptions.InnerException
import cyber.ru.exceptions.InvalidEmailException
import cyber.ru.net.response.ApiResponse

object ErrorCodeMapper : (ApiResponse<*>) -> Unit {

    override fun invoke(it: ApiResponse<*>) {
        it.error?.let {
            // Known codes throw exceptions carrying the server message; any other code, including
            // null, throws InnerException.
            when (it.code) {
                "DuplicateAddress" -> throw DuplicateAddressException(it.message)
                "DuplicateNick" -> throw DuplicateNickException(it.message)
                "BadEmail" -> throw InvalidEmailException(it.message)
                else -> throw InnerException()
            }
        }
    }
}
