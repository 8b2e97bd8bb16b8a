/*
 * An IllegalStateException subtype created with no message and no cause.
 */
package cyber.ru.exceptions

class UnauthorizeException : IllegalStateException()
