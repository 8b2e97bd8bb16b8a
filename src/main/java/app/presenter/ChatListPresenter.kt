package app.presenter

import af.ChatListView
import android.annotation.SuppressLint
import api.ApiProvider
import k3.DB

/**
 * The view is non-null, so mappers and handlers call it directly.
 */
@SuppressLint("CheckResult")
class ChatListPresenter(
    private val db: DB,
    private val provider: pb.b_2<*>,
    val view: ChatListView
) {
    private val api = ApiProvider()
}
