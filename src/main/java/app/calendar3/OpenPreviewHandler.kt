/*
 * When invoked with a series, starts NewPreviewActivity from the owning fragment, passing its id
 * and chatId as the "id" and "chatId" extras. requireContext throws if the fragment is not
 * attached.
 */
package app.calendar3

import org.jetbrains.anko.internals.AnkoInternals
import cyber.ru.activities.NewPreviewActivity
import kotlin.jvm.internal.Lambda
import app.calendar3.SeriesModel2 as MatchQuery

class OpenPreviewHandler(private val owner: TournamentListFragment) : Lambda<Unit>(1),
    (MatchQuery) -> Unit {
    override fun invoke(query: MatchQuery) {
        owner.startActivity(
            AnkoInternals.createIntent(
                owner.requireContext(),
                NewPreviewActivity::class.java,
                arrayOf(
                    "id" to query.id,
                    "chatId" to query.chatId
                )
            )
        )
    }
}
