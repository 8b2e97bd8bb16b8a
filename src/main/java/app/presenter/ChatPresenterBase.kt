package app.presenter

import android.annotation.SuppressLint
import androidx.appcompat.app.u_2
import network.ApiRepository
import view.ChatView

/**
 * Lint's CheckResult warning about ignored subscribe results is suppressed for this class.
 */
@SuppressLint("CheckResult")
class ChatPresenterBase(val view: ChatView, val provider: pb.b_2<*>) {
    val router: u_2 = u_2(null)
    val repository = ApiRepository()
}
