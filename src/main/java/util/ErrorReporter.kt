package util

import app.common.recordException

/** Records a failure, under the name some error handlers call it by. */
object ErrorReporter {
    fun report(throwable: Throwable) = throwable.recordException()
}
