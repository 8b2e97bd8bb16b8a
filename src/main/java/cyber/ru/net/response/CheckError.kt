package cyber.ru.net.response

import app.presenter.ErrorCodeMapper

/**
 * Returns only when the response carries no error; otherwise throws what ErrorCodeMapper maps
 * the error code to.
 */
fun checkError(response: ApiResponse<*>) = ErrorCodeMapper(response)
