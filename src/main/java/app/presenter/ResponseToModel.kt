/*
 * Maps a response's data to a model through the feed loader's repository. When the repository
 * returns null, it falls back to BaseModel(0), so a failed mapping still emits a model instead of
 * ending the stream.
 */
package app.presenter

import cyber.ru.model.BaseModel
import app.entity.BaseEntity
import cyber.ru.net.response.ApiResponse
import kotlin.jvm.functions.Function1

class ResponseToModel(private val feedLoader: FeedLoader) : Function1<ApiResponse<BaseEntity>, BaseModel> {
    override fun invoke(response: ApiResponse<BaseEntity>): BaseModel {
        return feedLoader.feedRepository.toModel(response.data as BaseEntity) ?: BaseModel(0)
    }
}
