/*
 * Holds the collaborators that every call shares and copies them onto a new call builder for each
 * operation. The constructor copies its arguments into final fields and rejects having both
 * interceptor lists non-empty. It fixes the flags to false and the fetch interceptor to null, and
 * creates a subscription manager only when the given manager's flag a is set. buildCall fills
 * every builder field from these fields, and prepare builds the same way and then swaps in a
 * different response fetcher. The store is created once per client, so all calls from one client
 * receive the same instance.
 */
package apollo.core;

import fg.r_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import sg.b0_2;

import w1.l_2;
import w1.m_2;
import w1.s_2;

public final class ApolloClient {

    // ApolloClient Collaborator Fields
    public final fg.d.a_2 callFactory;
    public final s_2 idGenerator;
    public final List<f2.f_2> interceptorFactories;
    public final List<f2.d> interceptors;
    public final r_2 serverUrl;
    public final Executor dispatcher;
    public final x1.b_2.a_2 interceptorFactory;
    public final a2.a_2 mapperFactory;
    public final d2.a_2 responseFetcher;
    /**
     * The static b2.a_2.a is the same object for every client, unlike store, which each client
     * creates for itself.
     */
    public final b2.a_2 cacheFactory   = b2.a_2.a;
    public final b0_2 scheduler;
    public final g2.a_2 store = new g2.a_2();
    public final boolean sendDocumentId;
    public final boolean useHttpGet;
    public final boolean enableAutoPersistedQueries;
    public final boolean writeToNormalizedCache;

    public final f2.f_2 fetchInterceptor;
    public final h2.f_2 subscriptionManager;

    public ApolloClient(r_2 serverUrl,
                 fg.d.a_2 callFactory,
                 s_2 idGenerator,
                 ThreadPoolExecutor dispatcher,
                 x1.b_2.a_2 interceptorFactory,
                 i2.b_2 responseFetcher,
                 a2.a_2 mapperFactory,
                 b0_2 scheduler,
                 List interceptors,
                 List interceptorFactories, h2.a_2 realSubscriptionManager) {
        this.serverUrl = serverUrl;
        this.callFactory = callFactory;

        this.idGenerator = idGenerator;
        this.dispatcher = dispatcher;
        this.interceptorFactory = interceptorFactory;
        this.responseFetcher = responseFetcher;

        this.mapperFactory = mapperFactory;
        this.scheduler = scheduler;

        // use either application interceptors or interceptor factories, but not both
        if (!interceptorFactories.isEmpty() && !interceptors.isEmpty()) {
            throw new IllegalArgumentException("You can either use applicationInterceptors or applicationInterceptorFactories but not both at the same time.");
        }

        this.interceptors = interceptors;
        this.interceptorFactories = interceptorFactories;
        // These five values come from no parameter, so every call this client builds has no fetch
        // interceptor and has HTTP GET, document ids, automatic persisted queries and normalized
        // cache writes all off.
        this.fetchInterceptor = null;
        this.useHttpGet = false;
        this.sendDocumentId = false;
        this.enableAutoPersistedQueries = false;
        this.writeToNormalizedCache = false;

        // When realSubscriptionManager.a is false this stays null, and buildCall passes that null
        // on as builder.x.
        this.subscriptionManager = realSubscriptionManager.a ?
                                   new h2.f_2(realSubscriptionManager,
                                              dispatcher,
                                              new androidx.viewpager2.widget.d(serverUrl, callFactory, idGenerator),
                                              scheduler,
                                              new h2.g_2(0))
                                                             : null;
    }


    /**
     * Builds a new call for the query with its response fetcher set to t4.b_2.j.
     */
    public g2.f_2 prepare(l_2 query) {
        g2.f_2 call = buildCall(query);
        i2.c_2 fetcher = t4.b_2.j;
        // The call buildCall just made is checked against IDLE, and any other state in u makes
        // prepare throw IllegalStateException.
        if (call.u.get() != g2.b_2.IDLE) {
            throw new IllegalStateException("Already Executed");
        }
        // The builder from call.h() has its g field, which buildCall set to responseFetcher,
        // replaced by t4.b_2.j, and a second call is built from it.
        g2.f_2.c_2 builder = call.h();
        builder.g = fetcher;
        return new g2.f_2<>(builder);
    }

    public <D extends m_2.a_2, T, V extends m_2.b_2> g2.f_2<T> buildCall(m_2<D, T, V> operation) {
        // Each client field maps to one builder letter, so changing what a field means requires
        // updating its letter here as well.
        g2.f_2.c_2 builder = new g2.f_2.c_2<>();
        builder.a = operation;
        builder.b = serverUrl;
        builder.c = callFactory;
        builder.d = interceptorFactory;
        builder.e = idGenerator;
        builder.f = cacheFactory;
        builder.g = responseFetcher;
        builder.h = mapperFactory;
        builder.j = dispatcher;
        builder.k = scheduler;
        builder.l = interceptors;
        builder.m = interceptorFactories;
        builder.n = fetchInterceptor;
        builder.q = store;
        // p and o each get a new, empty, mutable list per call, so anything added through one
        // call's builder never reaches another call.
        builder.p = new ArrayList<>(Collections.emptyList());
        builder.o = new ArrayList<>(Collections.emptyList());
        builder.r = useHttpGet;
        builder.t = sendDocumentId;
        builder.u = enableAutoPersistedQueries;
        builder.v = writeToNormalizedCache;
        builder.x = subscriptionManager;
        return new g2.f_2<>(builder);
    }

}
