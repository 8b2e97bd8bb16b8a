package apollo.core;

import com.apollographql.apollo.exception.ApolloException;

import w1.m_2;
import w1.p_2;

public interface ApolloCall<T> extends l2.a_2 {
    m_2 operation();

    g2.f_2.c_2 builder();

    enum CallState {
        SCHEDULED,
        FETCH_CACHE,
        FETCH_NETWORK,
        COMPLETED
    }

    /**
     * Callback for a call's outcome. Only onResponse and onFailure must be implemented.
     */
    abstract class Callback<T> {
        public abstract void onResponse(p_2<T> response);

        public abstract void onFailure(ApolloException e);

        /**
         * Empty by default, so status updates are ignored unless overridden.
         */
        public void onStatusEvent(CallState status) {}
    }
}
