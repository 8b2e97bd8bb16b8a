package app.presenter

import af.AuthView
import android.annotation.SuppressLint
import api.ApiProvider
import k3.DB

/**
 * The view is non-null, so handlers call it without null checks.
 */
@SuppressLint("CheckResult")
class AuthPresenter(
    private val db: DB,
    val view: AuthView,
    private val provider: pb.b_2<*>
) {
    private val api = ApiProvider()
}
