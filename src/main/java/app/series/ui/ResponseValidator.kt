package app.series.ui

import com.apollographql.apollo.api.Response
import cyber.ru.exceptions.InnerException
import io.reactivex.functions.Consumer

/**
 * Fails the chain when the server answered with GraphQL errors or without data.
 */
object ResponseValidator : Consumer<Response<*>> {
    override fun accept(response: Response<*>) {
        if (response.hasErrors()) {
            throw InnerException(response.errors!!.first().message)
        }
        if (response.data == null) {
            throw InnerException("no data")
        }
    }
}
