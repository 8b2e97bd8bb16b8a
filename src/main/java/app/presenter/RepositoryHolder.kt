/*
 * Keeps the given nullable ReactiveFactory plus its own newly created ApiProvider, both publicly
 * readable.
 */
package app.presenter

import android.annotation.SuppressLint
import api.ApiProvider
import app.rx.ReactiveFactory

@SuppressLint("CheckResult")
class RepositoryHolder(
    val source: ReactiveFactory?
) {
    val apiRepository = ApiProvider()
}
