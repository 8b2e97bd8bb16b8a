package app.common

/** Records a failure, under the name some error handlers call it by. */
fun recordError(throwable: Throwable) = throwable.recordException()
