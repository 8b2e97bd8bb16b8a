/*
 * Defines a cancelable call that exposes its operation and a RealApolloCall builder. Results
 * arrive through a Callback, whose response and failure methods must be implemented.
 */
package apollo.core;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.internal.RealApolloCall;
import com.apollographql.apollo.internal.util.Cancelable;

public interface ApolloCall<T> extends Cancelable {
    Operation operation();

    RealApolloCall.Builder<T> builder();

    enum CallState {
        SCHEDULED,
        FETCH_CACHE,
        FETCH_NETWORK,
        COMPLETED
    }

    abstract class Callback<T> {
        public abstract void onResponse(Response<T> response);

        public abstract void onFailure(ApolloException e);

        /**
         * Status events are optional: the default body ignores them, so a subclass overrides this
         * only to follow the CallState stages.
         */
        public void onStatusEvent(CallState status) {}
    }
}
