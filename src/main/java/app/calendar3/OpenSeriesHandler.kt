package app.calendar3

import cyber.ru.series.NewSeriesActivity
import kotlin.jvm.internal.Lambda

/**
 * Opens NewSeriesActivity with only query.id, under the "id" extra.
 */
class OpenSeriesHandler(private val owner: TournamentListFragment) : Lambda<Unit>(1),
    (MatchQuery) -> Unit {
    override fun invoke(query: MatchQuery) {
        owner.startActivity(
            qf.j_2.b(owner.s2(), NewSeriesActivity::class.java, arrayOf("id" to query.id))
        )
    }
}
