/*
 * Makes the same check for the generic cyber.ru ApiResponse; loadImage runs it on each answer so
 * that an error answer fails the chain.
 */
package app.presenter

import cyber.ru.net.response.ApiResponse

class ResponseErrorCheck : Function1<ApiResponse<*>, Unit> {
    override fun invoke(o: ApiResponse<*>) {
        if (o.error != null) {
            throw RuntimeException()
        }
    }
}
