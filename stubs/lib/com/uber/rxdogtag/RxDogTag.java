// Small working replacement for RxDogTag (com.uber.rxdogtag:rxdogtag), which no registry here serves.
// install() hooks RxJava 2's subscribe plugins: an observer with no error handler of its own gets the
// stack of the place where it subscribed attached to any error that reaches it, so the crash report
// of an unhandled error names the subscribing line. Only the member the app calls is here.
package com.uber.rxdogtag;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.CompletableObserver;
import io.reactivex.FlowableSubscriber;
import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.LambdaConsumerIntrospection;
import io.reactivex.plugins.RxJavaPlugins;

public final class RxDogTag {
    private static boolean installed;

    private RxDogTag() {
    }

    /** Installs the hooks once; later calls do nothing. Hooks already set run after these. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        final BiFunction<? super io.reactivex.Observable, ? super Observer, ? extends Observer> observable =
                RxJavaPlugins.getOnObservableSubscribe();
        RxJavaPlugins.setOnObservableSubscribe((source, observer) -> {
            Observer o = needsTag(observer) ? new TaggedObserver<>(observer) : observer;
            return observable != null ? observable.apply(source, o) : o;
        });
        final BiFunction<? super io.reactivex.Flowable, ? super Subscriber, ? extends Subscriber> flowable =
                RxJavaPlugins.getOnFlowableSubscribe();
        RxJavaPlugins.setOnFlowableSubscribe((source, subscriber) -> {
            Subscriber s = needsTag(subscriber) ? new TaggedSubscriber<>(subscriber) : subscriber;
            return flowable != null ? flowable.apply(source, s) : s;
        });
        final BiFunction<? super io.reactivex.Single, ? super SingleObserver, ? extends SingleObserver> single =
                RxJavaPlugins.getOnSingleSubscribe();
        RxJavaPlugins.setOnSingleSubscribe((source, observer) -> {
            SingleObserver o = needsTag(observer) ? new TaggedSingleObserver<>(observer) : observer;
            return single != null ? single.apply(source, o) : o;
        });
        final BiFunction<? super io.reactivex.Maybe, ? super MaybeObserver, ? extends MaybeObserver> maybe =
                RxJavaPlugins.getOnMaybeSubscribe();
        RxJavaPlugins.setOnMaybeSubscribe((source, observer) -> {
            MaybeObserver o = needsTag(observer) ? new TaggedMaybeObserver<>(observer) : observer;
            return maybe != null ? maybe.apply(source, o) : o;
        });
        final BiFunction<? super io.reactivex.Completable, ? super CompletableObserver, ? extends CompletableObserver> completable =
                RxJavaPlugins.getOnCompletableSubscribe();
        RxJavaPlugins.setOnCompletableSubscribe((source, observer) -> {
            CompletableObserver o = needsTag(observer) ? new TaggedCompletableObserver(observer) : observer;
            return completable != null ? completable.apply(source, o) : o;
        });
    }

    /** Only the end observers of lambda subscribe calls without an onError lambda are tagged. */
    private static boolean needsTag(Object observer) {
        return observer instanceof LambdaConsumerIntrospection
                && !((LambdaConsumerIntrospection) observer).hasCustomOnError();
    }

    /** The error, wrapped so that its stack is the subscribing place, with the error as cause. */
    static Throwable tag(Throwable subscribeSite, Throwable error) {
        if (error instanceof OnErrorNotImplementedException && error.getCause() != null) {
            error = error.getCause();
        }
        OnErrorNotImplementedException tagged = new OnErrorNotImplementedException(
                "[RxDogTag] the subscription here had no onError: " + error, error);
        tagged.setStackTrace(userFrames(subscribeSite.getStackTrace()));
        return tagged;
    }

    private static StackTraceElement[] userFrames(StackTraceElement[] frames) {
        List<StackTraceElement> kept = new ArrayList<>();
        for (StackTraceElement frame : frames) {
            String cls = frame.getClassName();
            if (cls.startsWith("io.reactivex.") || cls.startsWith("com.uber.rxdogtag.")) {
                continue;
            }
            kept.add(frame);
        }
        return kept.isEmpty() ? frames : kept.toArray(new StackTraceElement[0]);
    }

    private static final class TaggedObserver<T> implements Observer<T> {
        private final Throwable site = new Throwable();
        private final Observer<T> delegate;

        TaggedObserver(Observer<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            delegate.onSubscribe(d);
        }

        @Override
        public void onNext(T t) {
            delegate.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            delegate.onError(tag(site, e));
        }

        @Override
        public void onComplete() {
            delegate.onComplete();
        }
    }

    private static final class TaggedSubscriber<T> implements FlowableSubscriber<T> {
        private final Throwable site = new Throwable();
        private final Subscriber<T> delegate;

        TaggedSubscriber(Subscriber<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onSubscribe(Subscription s) {
            delegate.onSubscribe(s);
        }

        @Override
        public void onNext(T t) {
            delegate.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            delegate.onError(tag(site, e));
        }

        @Override
        public void onComplete() {
            delegate.onComplete();
        }
    }

    private static final class TaggedSingleObserver<T> implements SingleObserver<T> {
        private final Throwable site = new Throwable();
        private final SingleObserver<T> delegate;

        TaggedSingleObserver(SingleObserver<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            delegate.onSubscribe(d);
        }

        @Override
        public void onSuccess(T t) {
            delegate.onSuccess(t);
        }

        @Override
        public void onError(Throwable e) {
            delegate.onError(tag(site, e));
        }
    }

    private static final class TaggedMaybeObserver<T> implements MaybeObserver<T> {
        private final Throwable site = new Throwable();
        private final MaybeObserver<T> delegate;

        TaggedMaybeObserver(MaybeObserver<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            delegate.onSubscribe(d);
        }

        @Override
        public void onSuccess(T t) {
            delegate.onSuccess(t);
        }

        @Override
        public void onError(Throwable e) {
            delegate.onError(tag(site, e));
        }

        @Override
        public void onComplete() {
            delegate.onComplete();
        }
    }

    private static final class TaggedCompletableObserver implements CompletableObserver {
        private final Throwable site = new Throwable();
        private final CompletableObserver delegate;

        TaggedCompletableObserver(CompletableObserver delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            delegate.onSubscribe(d);
        }

        @Override
        public void onComplete() {
            delegate.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            delegate.onError(tag(site, e));
        }
    }
}
