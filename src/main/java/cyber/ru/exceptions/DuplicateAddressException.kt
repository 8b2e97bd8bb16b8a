/*
 * An IllegalStateException subtype that carries only a nullable message, nothing else.
 */
package cyber.ru.exceptions

class DuplicateAddressException(message: String?) : IllegalStateException(message)
