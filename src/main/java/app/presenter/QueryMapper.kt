/*
 * Hands the query to the presenter's client, wraps the result through o2.c_2.a and a0_2, and calls
 * d with Schedulers.io().
 */
package app.presenter

import io.reactivex.schedulers.Schedulers

class QueryMapper(
    private val presenter: TagSearchPresenter
) : Function1<w1.o, Any> {
    override fun invoke(query: w1.o): Any {
        val observable = o2.c_2.a(presenter.client.b(query))
        return io.reactivex.internal.operators.observable.a0_2(observable)
            .d(Schedulers.io())
    }
}
