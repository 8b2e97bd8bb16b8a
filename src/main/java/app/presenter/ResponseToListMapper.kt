package app.presenter

import remote.ApiResponse

class ResponseToListMapper(val presenter: ChatPresenter) : (ApiResponse) -> Any? {

    /**
     * Data must be a List. Any other type throws and fails the stream.
     */
    override fun invoke(it: ApiResponse) = presenter.chatRepository.mapComments(it.data as List<*>)
}
