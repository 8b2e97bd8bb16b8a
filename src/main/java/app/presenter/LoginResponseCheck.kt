/*
 * Throws when a login response carries an error: InvalidateException with the server's message for
 * code InvalidLoginPasswd, and InnerException for any other code. A response without an error
 * passes.
 */
package app.presenter

import cyber.ru.exceptions.InnerException
import cyber.ru.exceptions.InvalidateException
import cyber.ru.net.response.ApiResponse

class LoginResponseCheck : Function1<ApiResponse<*>, Unit> {
    override fun invoke(o: ApiResponse<*>) {
        if (o.error != null) {
            if (o.error.code == "InvalidLoginPasswd") {
                throw InvalidateException(o.error.message)
            } else {
                throw InnerException()
            }
        }
    }
}
