package cyber.ru.view

/** A screen that answers a request refused for want of sign-in (the code, the key and value asked for). */
interface UnAuthorizedView {
    fun showUnauthorized(code: Int, key: String?, v: String?)
}
