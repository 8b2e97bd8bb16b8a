package app.query

import com.apollographql.apollo.interceptor.ApolloInterceptor

/**
 * Maps a batched query to its request
 */
object RequestSelector : Function1<QueryToBatch, ApolloInterceptor.InterceptorRequest> {
    /**
     * A single stateless object, so every caller can share it.
     */
    override fun invoke(query: QueryToBatch): ApolloInterceptor.InterceptorRequest {
        return query.request
    }
}
