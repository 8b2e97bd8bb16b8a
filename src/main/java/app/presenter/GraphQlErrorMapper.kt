/*
 * Turns a failed chat-creation GraphQL response into an exception and returns normally on success.
 * Transport-level errors are checked first, then the mutation's own success flag.
 */
package app.presenter

import com.apollographql.apollo.api.Response
import cyber.ru.exceptions.InnerException
import cyber.ru.exceptions.UnauthorizeException
import graphql.CreateChatMutation
import types.ErrorCode
import utils.isErrorIgnored

private class GraphQlErrorMapper(private val presenter: ChatPresenter) : (Any) -> Unit {
    override fun invoke(response: Any) {
        response as Response<*>
        val errors = response.errors
        // Only the first error's extensions code counts, and it is dropped when isErrorIgnored
        // holds, so the data is checked instead.
        val apiError = if (errors != null && errors.isNotEmpty()) {
            ((errors.first().customAttributes["extensions"] as? Map<*, *>)?.get("code")?.toString())
                ?.takeIf { !isErrorIgnored(response) }
        } else null
        if (apiError != null) {
            when {
                // PERMISSION_DENIED becomes UnauthorizeException; any other code becomes
                // InnerException.
                apiError == "PERMISSION_DENIED" -> throw UnauthorizeException()
                else -> throw InnerException()
            }
        } else {
            val result = (response.data as CreateChatMutation.Data?)?.chat?.create
            // A null result leaves nothing to check, so the call returns normally.
            if (result != null && !result.success) {
                val error = result.error?.details
                // Any failure other than UNAUTHORIZED, even one without details, throws
                // InnerException with a message that may be null.
                if (error?.code != ErrorCode.UNAUTHORIZED) {
                    throw InnerException(error?.message)
                }
                throw UnauthorizeException()
            }
        }
    }

}
