package app.query

import f2.d

/**
 * Keeps a request and its callback together as one item in a batch.
 */
data class QueryToBatch(
    val request: d.c_2,
    val callback: d.a_2
)
