package app.presenter

import android.annotation.SuppressLint
import api.ApiProvider
import factory.ReactiveFactory

@SuppressLint("CheckResult")
class RepositoryHolder(
    val source: ReactiveFactory?
) {
    /**
     * Each holder creates its own ApiProvider instance.
     */
    private val disposables = ApiProvider()
}
