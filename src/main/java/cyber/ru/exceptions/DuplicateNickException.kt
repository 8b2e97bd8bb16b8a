/*
 * Adds no state to IllegalStateException beyond the nullable message passed up.
 */
package cyber.ru.exceptions

class DuplicateNickException(message: String?) : IllegalStateException(message)
