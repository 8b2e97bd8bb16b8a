/*
 * Casts the response body to a list and converts it with presenter.activity.toModels, and any
 * other body throws.
 */
package app.presenter

class ListResponseMapper(private val presenter: CommentPresenter) : (ApiResponse) -> Any?{
    override fun invoke(response: ApiResponse): Any? {
        return (response.body() as List<*>).run { presenter.activity.toModels(this) } //delegate
    }
}
