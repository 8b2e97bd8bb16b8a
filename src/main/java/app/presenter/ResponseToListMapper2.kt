/*
 * Maps an Apollo GraphQL response to a flat list according to the type of its data. Video, gallery
 * and news page items each go to the matching mapper on the presenter's repository.
 */
package app.presenter

import app.graphql.GalleryQuery
import app.graphql.NewsQuery
import app.graphql.VideosQuery
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response

class ResponseToListMapper2(private val presenter: TagSearchPresenter) : (Response<Operation.Data>) -> List<Any> {
    override fun invoke(response: Response<Operation.Data>): List<Any> {
        return when (val model = response.data) {
            is VideosQuery.VideosObject -> {
                presenter.repository.mapVideos(model.result.page.items) }
            is GalleryQuery.GalleryObject -> {
                presenter.repository.mapGalleries(model.result.page.items) }
            is NewsQuery.NewsObject -> {
                presenter.repository.mapNews(model.result.page.items) }
            else -> {
                // Any other data type, and a response whose data is null, yields an empty list
                // rather than an error.
                emptyList()
            }
        }
    }
}
