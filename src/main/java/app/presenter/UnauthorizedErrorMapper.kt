/*
 * Throws UnauthorizeException when a chat entity's error code is UnauthorizedUser and
 * InnerException for any other error code. An entity without an error returns normally.
 */
package app.presenter

import cyber.ru.exceptions.InnerException
import cyber.ru.exceptions.UnauthorizeException
import app.entity.ChatEntity

class UnauthorizedErrorMapper : Function1<ChatEntity, Unit> {
    override fun invoke(o: ChatEntity) {
        if (o.error != null) {
            if (o.error?.code == "UnauthorizedUser") {
                throw UnauthorizeException()
            } else {
                throw InnerException()
            }
        }
    }
}
