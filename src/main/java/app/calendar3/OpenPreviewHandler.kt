package app.calendar3

import cyber.ru.activities.NewPreviewActivity
import kotlin.jvm.internal.Lambda

/**
 * Opens NewPreviewActivity with both query.id and query.chatId as extras.
 */
class OpenPreviewHandler(private val owner: TournamentListFragment) : Lambda<Unit>(1),
    (MatchQuery) -> Unit {
    override fun invoke(query: MatchQuery) {
        owner.startActivity(
            qf.j_2.b(
                owner.s2(),
                NewPreviewActivity::class.java,
                arrayOf(
                    "id" to query.id,
                    "chatId" to query.chatId
                )
            )
        )
    }
}
