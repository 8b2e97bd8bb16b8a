package app.query

import f2.d

/**
 * Maps a batched query to its request
 */
object RequestSelector : Function1<QueryToBatch, d.c_2> {
    /**
     * A single stateless object, so every caller can share it.
     */
    override fun invoke(query: QueryToBatch): d.c_2 {
        return query.request
    }
}
