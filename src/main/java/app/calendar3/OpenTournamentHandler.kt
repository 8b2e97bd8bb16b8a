/*
 * Starts NewTournamentActivity for a tournament tag id, passed as the "leagueId" extra.
 * requireContext throws when the owning fragment is not attached.
 */
package app.calendar3

import org.jetbrains.anko.internals.AnkoInternals
import cyber.ru.activities.NewTournamentActivity
import kotlin.jvm.internal.Lambda

class OpenTournamentHandler(private val owner: TournamentListFragment) : Lambda<Unit>(1),
    (String) -> Unit {
    override fun invoke(tournamentTagId: String) {
        owner.startActivity(
            AnkoInternals.createIntent(owner.requireContext(), NewTournamentActivity::class.java, arrayOf("leagueId" to tournamentTagId))
        )
    }
}
