package app.presenter

import cyber.ru.exceptions.InnerException

/**
 * Any non-null error field aborts the stream with InnerException.
 */
object InnerErrorCheck : (ApiResponse) -> Unit {
    override fun invoke(element: ApiResponse) {
        if(element.error() != null) throw InnerException()
    }
}
