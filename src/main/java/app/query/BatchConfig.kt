package app.query

import java.util.concurrent.TimeUnit

/**
 * Configuration for query batching
 */
data class BatchConfig(
    val batchingEnabled: Boolean = false,
    val batchIntervalMs: Long = TimeUnit.MILLISECONDS.toMillis(10),
    val maxBatchSize: Int = 10)
