package app.match

import app.entity.MatchEntity
import cyber.ru.net.response.ApiResponse
import cyber.ru.model.MatchModel

/**
 * A null body passes the cast, but a body of any other type throws ClassCastException.
 */
class ResponseMapper(private val presenter: MatchPresenter) : (ApiResponse<*>) -> MatchModel {
    override fun invoke(response: ApiResponse<*>): MatchModel =
        presenter.mapper.map(response.body() as MatchEntity?)
}
