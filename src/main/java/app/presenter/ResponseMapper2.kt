/*
 * Casts the response data to ContentEntity and maps it through the presenter's repository. Data of
 * another type, or null data, fails the cast and throws.
 */
package app.presenter

import entity.ContentEntity
import repository.ApiResponse

class ResponseMapper2(
    private val presenter: ContentPresenter
) : Function1<ApiResponse, Any> {
    override fun invoke(response: ApiResponse): Any {
        return presenter.repository.mapContent(response.data as ContentEntity)
    }
}
