package app.presenter

import cyber.ru.model.BaseModel
import app.entity.BaseEntity
import app.network.ApiResponse
import kotlin.jvm.functions.Function1

class ResponseToModel(private val feedLoader: FeedLoader) : Function1<ApiResponse, BaseModel> {
    override fun invoke(response: ApiResponse): BaseModel {
        // A null mapping becomes BaseModel(0), which ModelDisplay shows as the empty state instead
        // of failing.
        return feedLoader.feedRepository.toModel(response.data as BaseEntity) ?: BaseModel(0)
    }
}
