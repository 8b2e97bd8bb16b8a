/*
 * A separate IllegalStateException type whose only content is a nullable message.
 */
package cyber.ru.exceptions

class InvalidateException(message: String?) : IllegalStateException(message)
