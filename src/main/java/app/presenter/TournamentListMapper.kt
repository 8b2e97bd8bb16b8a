/*
 * Casts its input to w1.p_2, reads b, and maps it by query type into a list of favorites models.
 * Tournament data become NewFavoritesModel entries tagged TOURNAMENT, with the id turned into a
 * string. Player data go through the presenter's api.mapPlayer. Any other type, or null, throws
 * IllegalArgumentException, and input that is not a w1.p_2 fails the cast.
 */
package app.presenter

import cyber.ru.enums.TagType
import app.model.NewFavoritesModel
import graphql.PlayerSearchQuery
import graphql.TournamentListQuery
import graphql.TournamentSearchQuery

class TournamentListMapper(private val presenter: TagSearchPresenter) : Function1<Any, Any> {
    override fun invoke(it: Any): Any {
        val tagType = (it as w1.p_2).b
        return when (tagType) {
            is TournamentSearchQuery.Data -> {
                // Items without a tournament fragment are dropped, so three items with one null
                // node give two models.
                tagType.search.result.items.mapNotNull {
                    if (it.node?.fragments?.tournament != null) {
                        NewFavoritesModel(
                            it.node.fragments.tournament.title,
                            it.node.fragments.tournament.image.url,
                            it.node.fragments.tournament.slug,
                            it.node.fragments.tournament.id.toString(),
                            TagType.TOURNAMENT
                        )
                    } else {
                        null
                    }
                }

            }
            is PlayerSearchQuery.Data -> {
                tagType.search.result.items.map {
                    // Unlike the tournament branches, no item is filtered here.
                    presenter.api.mapPlayer(it.fragments.player)
                }
            }
            is TournamentListQuery.Data -> {
                // A null result or a null item list yields an empty list instead of failing.
                tagType.search.result?.items?.map {
                    NewFavoritesModel(
                        it.fragments.tournament.title,
                        it.fragments.tournament.image.url,
                        it.fragments.tournament.slug,
                        it.fragments.tournament.id.toString(),
                        TagType.TOURNAMENT
                    )
                } ?: listOf<NewFavoritesModel>()
            }
            else -> throw IllegalArgumentException("it.data is not supported type or null")
        }

    }
}
