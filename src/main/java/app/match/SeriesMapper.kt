package app.match

import app.zenveria.MatchsByIdQuery
import com.apollographql.apollo.api.Response
import cyber.ru.model.NewMatchModel
import io.reactivex.functions.Function

/**
 * SeriesResponseMapper as an Rx map step: a series response becomes its games.
 */
class SeriesMapper(presenter: MatchPresenter) : Function<Response<MatchsByIdQuery.Data>, List<NewMatchModel>> {
    private val mapper = SeriesResponseMapper(presenter)

    override fun apply(response: Response<MatchsByIdQuery.Data>): List<NewMatchModel> = mapper(response)
}
