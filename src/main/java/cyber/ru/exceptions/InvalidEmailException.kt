/*
 * Passes its nullable message straight to IllegalStateException; it adds no fields.
 */
package cyber.ru.exceptions

class InvalidEmailException(message: String?) : IllegalStateException(message)
