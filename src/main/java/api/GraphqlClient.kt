/*
 * Holds one ApolloClient for GraphQL queries, created when the object is first accessed. It reuses
 * the User-Agent interceptor from ApiProvider and the app's cookie jar, so GraphQL calls carry the
 * same identity and session as the REST calls. The server address is read once from the
 * "graphql_url" preference.
 */
package api

import apollo.core.DispatcherThreadFactory
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.cache.CacheHeaders
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.fetcher.ResponseFetcher
import cyber.ru.App
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl as r_2

object GraphqlClient {

    /** The endpoint used when no "graphql_url" setting is stored. */
    const val DEFAULT_URL = "https://api.example/gql/graphql/"

    val client: ApolloClient

    init {
        val logging = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

        val okHttpBuilder = OkHttpClient.Builder()
        okHttpBuilder.addNetworkInterceptor(logging)
        okHttpBuilder.addInterceptor(ApiProvider.UserAgentInterceptor())
        okHttpBuilder.cookieJar(App.instance.cookieJar)
        val okHttpClient = okHttpBuilder.build()

        // These defaults apply to every query that sets none of its own: no HTTP caching, and a
        // cache-first response fetcher.
        val cachePolicy: HttpCachePolicy.Policy = HttpCachePolicy.NETWORK_ONLY
        val responseFetcher: ResponseFetcher = ApolloResponseFetchers.CACHE_FIRST
        val cacheHeaders: CacheHeaders = CacheHeaders.NONE

        // HttpUrl.get throws for a malformed address, so serverUrl stays null and requireNotNull
        // then fails initialization with IllegalArgumentException.
        var serverUrl: r_2? = null
        try {
            serverUrl = HttpUrl.get(App.instance.preferences.appPrefs.getString("graphql_url", DEFAULT_URL)!!)
        } catch (e: IllegalArgumentException) {
            // an unparsable address is reported by the null check below
        }
        requireNotNull(serverUrl) { "serverUrl is null" }
        // With no core threads and a SynchronousQueue, each query runs on an idle pooled thread or
        // a new one, and a thread left idle for 60 seconds is discarded.
        val dispatcher = ThreadPoolExecutor(
            0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
            SynchronousQueue(), DispatcherThreadFactory()
        )
        // No custom scalar adapters are added: CustomType names built-in classes only.
        client = ApolloClient.builder()
            .serverUrl(serverUrl).okHttpClient(okHttpClient).dispatcher(dispatcher)
            .defaultHttpCachePolicy(cachePolicy).defaultResponseFetcher(responseFetcher)
            .defaultCacheHeaders(cacheHeaders)
            .build()
    }
}
