package app.presenter

import android.annotation.SuppressLint
import api.ApiProvider
import app.model.LoadingView
import repository.ChatRepository

@SuppressLint("CheckResult")
class PagePresenterHolder(
    private val repository: ChatRepository?,
    val provider: pb.b_2<*>,
) {
    private val disposables = ApiProvider()
    /**
     * Starts null; until it is set, handlers that use it through ?. do nothing.
     */
    var view: LoadingView? = null

}
