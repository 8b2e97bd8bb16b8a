package app.match

import app.entity.MatchEntity
import cyber.ru.net.response.ApiResponse
import cyber.ru.model.MatchModel

/**
 * A null body, or a body of any other type, fails the cast.
 */
class ResponseMapper(private val presenter: MatchPresenter) : (ApiResponse<*>) -> MatchModel {
    override fun invoke(response: ApiResponse<*>): MatchModel =
        presenter.mapper.toMatchModel(response.body() as MatchEntity)
}
