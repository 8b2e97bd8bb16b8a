package app.calendar3

import org.jetbrains.anko.internals.AnkoInternals
import cyber.ru.activities.NewPreviewActivity
import kotlin.jvm.internal.Lambda

/**
 * Opens NewPreviewActivity with both query.id and query.chatId as extras.
 */
class OpenPreviewHandler(private val owner: TournamentListFragment) : Lambda<Unit>(1),
    (SeriesModel2) -> Unit {
    override fun invoke(query: SeriesModel2) {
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
