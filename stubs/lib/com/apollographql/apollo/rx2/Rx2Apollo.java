// Small working replacement for Apollo's RxJava 2 support (com.apollographql.apollo:apollo-rx2-support),
// which no registry here serves at the Apollo 2 version the app uses. Only the member the app calls is here.
package com.apollographql.apollo.rx2;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public final class Rx2Apollo {
    private Rx2Apollo() {
    }

    /**
     * An Observable that enqueues a copy of the call on each subscription, emits each response,
     * completes when the call reports COMPLETED, fails with the call's ApolloException, and
     * cancels the call when disposed.
     */
    public static <T> Observable<Response<T>> from(final ApolloCall<T> call) {
        if (call == null) {
            throw new NullPointerException("call == null");
        }
        return Observable.create((ObservableEmitter<Response<T>> emitter) -> {
            final ApolloCall<T> clone = call.toBuilder().build();
            emitter.setCancellable(clone::cancel);
            clone.enqueue(new ApolloCall.Callback<T>() {
                @Override
                public void onResponse(Response<T> response) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(response);
                    }
                }

                @Override
                public void onFailure(ApolloException e) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }

                @Override
                public void onStatusEvent(ApolloCall.StatusEvent event) {
                    if (event == ApolloCall.StatusEvent.COMPLETED && !emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                }
            });
        });
    }
}
