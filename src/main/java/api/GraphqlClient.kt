package api

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import cyber.ru.App
import fg.r_2
import fg.w_2
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import sg.b0_2
import w1.s_2

/**
 * This object is built once, on first access. An exception during init surfaces as
 * ExceptionInInitializerError, and later accesses fail too.
 */
object GraphqlClient {

    val client: v1.c_2

    init {
        val logging = rg.a_2(0).apply {
            c = rg.a_2.a_3.NONE
        }

        val okHttpBuilder = w_2.a_2()
        okHttpBuilder.d.add(logging)
        okHttpBuilder.c.add(RequestInterceptor())
        // This uses the same cookie jar as ApiProvider, so both clients send the same session
        // cookies.
        okHttpBuilder.j = App.instance.cookieJar.value as PersistentCookieJar
        val okHttpClient = w_2(okHttpBuilder)

        val cachePolicy: x1.b_2.a_2 = x1.b_2.a
        val responseFetcher: i2.b_2 = t4.b_2.k
        val cacheHeaders: a2.a_2 = a2.a_2.b
        y0.c_2(1)
        p2.a_2()

        var serverUrl: r_2? = null
        try {
            val urlBuilder = r_2.a_2()
            urlBuilder.e(null, "https://api.example/gql/graphql/")
            serverUrl = urlBuilder.b()
        } catch (e: IllegalArgumentException) {
            // an unparsable address is reported by the null check below
        }
        // This fails with "serverUrl is null" when the address above did not parse.
        b0_2.d(serverUrl, "serverUrl is null")
        val apolloLogger = b0_2()
        // With no core threads and a SynchronousQueue, each query takes an idle thread or starts a
        // new one without limit. Idle threads end after 60 seconds.
        val dispatcher = ThreadPoolExecutor(
            0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
            SynchronousQueue(), v1.b_2()
        )
        // The empty map registers no custom scalar adapters.
        val scalarTypeAdapters = s_2(Collections.unmodifiableMap(LinkedHashMap()))
        val subscriptionManager = h2.a_2()

        client = v1.c_2(
            serverUrl, okHttpClient, scalarTypeAdapters, dispatcher, cachePolicy, responseFetcher,
            cacheHeaders, apolloLogger, Collections.unmodifiableList(ArrayList()),
            Collections.unmodifiableList(ArrayList()), subscriptionManager
        )
    }
}
