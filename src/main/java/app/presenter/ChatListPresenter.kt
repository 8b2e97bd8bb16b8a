/*
 * Holds the database factory, the lifecycle provider and the view imported as ChatListView, and
 * creates its own ApiProvider; EntityToModelMapper2, ModelBinder and ErrorHandlerWithReset work
 * through it.
 */
package app.presenter

import upload.UploadView
import android.annotation.SuppressLint
import api.ApiProvider
import app.rx.ReactiveFactory
import com.trello.rxlifecycle2.LifecycleProvider
import upload.UploadView as ChatListView

@SuppressLint("CheckResult")
class ChatListPresenter(
    val db: ReactiveFactory,
    val provider: LifecycleProvider<*>,
    val view: ChatListView
) {
    val api = ApiProvider()
}
