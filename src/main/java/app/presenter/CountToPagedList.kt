/*
 * Maps a total count to a tag-entity request: fetchPage gets the id, the count and 0, and each
 * response goes through checkError and then ResponseToList.
 */
package app.presenter

import app.utils.checkError
import io.reactivex.Observable
import kotlin.jvm.functions.Function1

class CountToPagedList(private val presenter: TagSearchPresenter, private val id: Int): Function1<Int, Observable<List<BbCodeTagEntity>>> {
    override fun invoke(totalCount: Int): Observable<List<BbCodeTagEntity>> {
        // Zero or a negative count returns an empty Observable that completes without emitting, so
        // no request is made.
        return if (totalCount <= 0) {
            Observable.empty<List<BbCodeTagEntity>>()
        } else {
            presenter
                .api
                .api
                .fetchPage(id, totalCount, 0)
                .doOnNext(::checkError)
                .map(ResponseToList)
        }
    }
}
