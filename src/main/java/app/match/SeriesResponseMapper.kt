/*
 * Reads the first team's id and the Dota map list from the series response and hands both to
 * mapper.toNewMatchModels. Each safe call turns a missing link into null, so either value may be
 * null.
 */
package app.match

import app.zenveria.MatchsByIdQuery
import com.apollographql.apollo.api.Response
import cyber.ru.model.NewMatchModel
import app.zenveria.MatchsByIdQuery as GetSeriesQuery

class SeriesResponseMapper(private val presenter: MatchPresenter) :
    (Response<GetSeriesQuery.Data>) -> List<NewMatchModel> {
    override fun invoke(response: Response<GetSeriesQuery.Data>): List<NewMatchModel> {
        val series = response.data?.zenveRia?.series
        val maps = series?.summary?.asDotaSeriesSummary?.fragments?.dotaMapFragment?.maps
        val team1Id = series?.team1?.team?.id
        series?.team2?.team
        return presenter.mapper.toNewMatchModels(team1Id, maps)
    }
}
