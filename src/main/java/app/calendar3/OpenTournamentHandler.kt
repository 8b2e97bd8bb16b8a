package app.calendar3

import cyber.ru.activities.NewTournamentActivity
import kotlin.jvm.internal.Lambda

/**
 * Opens NewTournamentActivity; the tag id travels as the "leagueId" extra.
 */
class OpenTournamentHandler(private val owner: TournamentListFragment) : Lambda<Unit>(1),
    (String) -> Unit {
    override fun invoke(tournamentTagId: String) {
        owner.startActivity(
            qf.j_2.b(owner.s2(), NewTournamentActivity::class.java, arrayOf("leagueId" to tournamentTagId))
        )
    }
}
