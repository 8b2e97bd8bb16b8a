/*
 * Gives activities an RxJava lifecycle: each framework callback pushes the matching ActivityEvent
 * onto a BehaviorSubject, and the LifecycleProvider methods build transformers or a stream from
 * that subject so subscriptions end at a lifecycle event.
 */
package app.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Activity that publishes each of its lifecycle steps on lifecycleSubject, so subscriptions can be
 * tied to it through bindToLifecycle.
 */
public abstract class BaseActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {

    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a binding made late still
     * sees the current state.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    public BaseActivity() {}

    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // The transformer ends a stream at the event opposite to the latest one, e.g. bound after
        // onStart (START) it completes at STOP; bound after onResume it ends at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses that override this must call super, or CREATE is never emitted.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Emitted before super so streams ending at PAUSE are disposed before the framework's own
        // pause work runs.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
