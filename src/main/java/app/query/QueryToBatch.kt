/*
 * Keeps an Apollo interceptor request together with its callback for batching.
 */
package app.query

import com.apollographql.apollo.interceptor.ApolloInterceptor

data class QueryToBatch(
    val request: ApolloInterceptor.InterceptorRequest,
    val callback: ApolloInterceptor.CallBack
)
