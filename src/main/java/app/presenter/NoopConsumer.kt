/*
 * Receives a ResultModel and does nothing with it, so invoking it has no effect.
 */
package app.presenter

import app.model.ResultModel

class NoopConsumer : Function1<ResultModel, Unit> {
    override fun invoke(it: ResultModel) {
    }
}
