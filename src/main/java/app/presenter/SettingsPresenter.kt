package app.presenter

import af.SettingsView
import android.annotation.SuppressLint
import api.ApiProvider
import k3.DB

@SuppressLint("CheckResult")
class SettingsPresenter(
    private val db: DB,
    private val provider: pb.b_2<*>
) {
    /**
     * Nullable view; ErrorDispatcher uses safe calls on it.
     */
    var view: SettingsView? = null
    private val api = ApiProvider()
}
