/*
 * Callback attached to one FetchCall of a FetchBatch. Success and failure each decrement the
 * shared pending counter exactly once, so each finished call lowers it by one.
 */
package app.series;

import com.apollographql.apollo.exception.ApolloException;

import java.util.concurrent.atomic.AtomicInteger;

import apollo.core.ApolloCall;

import logging.Logger;

import operations.Response;

public final class QueryCallback extends ApolloCall.Callback {
    public final AtomicInteger pendingCount;
    public final FetchCall query;
    public final FetchBatch owner;

    public QueryCallback(FetchBatch owner, AtomicInteger pendingCount, FetchCall query) {
        this.owner = owner;
        this.pendingCount = pendingCount;
        this.query = query;
    }

    @Override
    public final void onResponse(Response response) {
        pendingCount.decrementAndGet();
    }

    @Override
    public final void onFailure(ApolloException e) {
        // Failures are logged with the call's operation only when the batch has a logger; the
        // count drops either way.
        Logger logger = owner.logger;
        if (logger != null) {
            logger.error(e, "Failed to fetch query: %s", query.operation);
        }
        pendingCount.decrementAndGet();
    }
}
