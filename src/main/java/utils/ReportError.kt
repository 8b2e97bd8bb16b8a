package utils

import app.common.recordException

/** Records a failure, under the name some error handlers call it by. */
fun reportError(throwable: Throwable) = throwable.recordException()
