/*
 * An IllegalStateException subtype built with a nullable message or none at all.
 */
package cyber.ru.exceptions

class InnerException : IllegalStateException {
    constructor() : super()
    constructor(message: String?) : super(message)
}
