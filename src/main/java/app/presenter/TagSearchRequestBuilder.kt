/*
 * Turns a favorites response into one GraphQL tag request, in which the favorite tag ids become
 * sports-tag query arguments. The query kind follows presenter.type. The query is executed through
 * the presenter's scheduler, wrapped as an observable, and reduced to a Single that subscribes on
 * the io scheduler.
 */
package app.presenter

import app.zenveria.GetPlayerListQuery
import app.zenveria.GetTournamentListQuery
import app.zenveria.TeamListQuery
import app.entity.FavoritesEntity
import app.model2.GameKind
import cyber.ru.enums.TagType
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import reactive.ObservableWrapper
import remote.ApiResponse

class TagSearchRequestBuilder(val presenter: TagSearchPresenter) :
    Function1<ApiResponse, Single<*>> {

    override fun invoke(it: ApiResponse): Single<*> {
        val tagIds = (it.data as Iterable<FavoritesEntity>).map { it.tagId.toString() }
        // singleOrError makes the returned Single fail if the wrapped source emits no item or more
        // than one.
        return ObservableWrapper.from(with(presenter.scheduler) {
            execute(
                when (presenter.type) {
                    TagType.TOURNAMENT -> GetTournamentListQuery(
                        tagIds,
                        GameKind.SPORTS_TAG
                    )

                    TagType.PLAYER -> GetPlayerListQuery(
                        tagIds,
                        GameKind.SPORTS_TAG
                    )

                    TagType.TEAM -> TeamListQuery(
                        tagIds,
                        GameKind.SPORTS_TAG
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
            )
        }).singleOrError().subscribeOn(Schedulers.io())
    }
}
