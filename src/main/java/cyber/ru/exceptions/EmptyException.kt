/*
 * Exception for an empty result. The Int constructor always sets the message "nothing to show".
 */
package cyber.ru.exceptions

class EmptyException : IllegalStateException {
    constructor() : super()
    constructor(code: Int) : super("nothing to show")
}
