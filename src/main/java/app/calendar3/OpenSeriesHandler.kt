/*
 * Starts NewSeriesActivity from the owning fragment, passing the series id as the "id" extra.
 * requireContext throws when the fragment is detached.
 */
package app.calendar3

import org.jetbrains.anko.internals.AnkoInternals
import cyber.ru.series.NewSeriesActivity
import kotlin.jvm.internal.Lambda
import app.calendar3.SeriesModel2 as MatchQuery

class OpenSeriesHandler(private val owner: TournamentListFragment) : Lambda<Unit>(1),
    (MatchQuery) -> Unit {
    override fun invoke(query: MatchQuery) {
        owner.startActivity(
            AnkoInternals.createIntent(owner.requireContext(), NewSeriesActivity::class.java, arrayOf("id" to query.id))
        )
    }
}
