/*
 * Fans a list of queries out into one FetchCall per query. Every call shares the batch's store,
 * connection factory, scheduler, resolver, logger, interceptors, executor and listener. Cancelling
 * the batch cancels every call it created. The builder starts with empty query and name lists, so
 * a batch built without queries holds no calls, and cancel then does nothing.
 */
package app.series;

import cachepolicy.CachePolicy;

import fetchers.ViewFinder;

import headers.RequestHeaders;

import interceptors.Interceptor;
import interceptors.InterceptorStage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

import network.Connection;
import network.Endpoint;

import operations.OperationName;
import operations.Query;
import operations.Scheduler;

import store.Resolver;

public final class FetchBatch {

    public List<OperationName> operations;
    public SeriesModelMapper listener;
    public final AtomicBoolean cancelled;
    public final ArrayList<FetchCall> fetchers;
    public final Logger logger;


    public FetchBatch(Builder builder) {
        this.cancelled = new AtomicBoolean();
        this.logger = builder.logger;
        // Sized to the query count; calls are appended in query order.
        this.fetchers = new ArrayList<>(builder.queries.size());
        for (Query query : builder.queries) {
            FetchCall.Builder callBuilder = new FetchCall.Builder<>();
            callBuilder.operation = query;
            callBuilder.store = builder.store;
            callBuilder.fetchDelegate = builder.fetchDelegate;
            callBuilder.scheduler = builder.scheduler;
            callBuilder.resolver = builder.resolver;
            // Each call is fixed to network-only caching and fetching with no extra headers; the
            // builder offers no way to change these.
            callBuilder.cachePolicy = CachePolicy.NETWORK_ONLY;
            callBuilder.fetchStrategy = ViewFinder.NETWORK_ONLY;
            callBuilder.headers = RequestHeaders.NONE;
            callBuilder.logger = builder.logger;
            // The same interceptor lists and stage objects are handed to every call's builder.
            callBuilder.interceptors = builder.interceptors;
            callBuilder.stages = builder.stages;
            callBuilder.stage = builder.stage;
            callBuilder.listener = builder.listener;
            callBuilder.executor = builder.executor;
            fetchers.add(new FetchCall(callBuilder));
        }
        // Names and listener are kept as given; nothing checks that the names line up with the
        // queries.
        this.operations = builder.operationNames;
        this.listener = builder.listener;
    }

    /**
     * Cancels each call in creation order; an empty batch makes this a no-op.
     */
    public final void cancel() {
        for (FetchCall fetcher : fetchers) {
            fetcher.cancel();
        }
    }

    public static final class Builder {
        public List<Query> queries = Collections.emptyList();
        public List<OperationName> operationNames = Collections.emptyList();

        public Resolver resolver;
        public Endpoint store;
        public Scheduler scheduler;
        public Executor executor;
        public Logger logger;
        public Connection.Factory fetchDelegate;
        public InterceptorStage stage;
        public List<InterceptorStage> stages;
        public List<Interceptor> interceptors;
        public SeriesModelMapper listener;

    }
}
