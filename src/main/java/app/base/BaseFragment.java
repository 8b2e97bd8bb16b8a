/*
 * Fragment counterpart of BaseActivity: each lifecycle callback from attach to detach pushes a
 * FragmentEvent onto a BehaviorSubject, and the LifecycleProvider methods turn that subject into
 * transformers or a read-only stream. onAttach and onDetach are final, so subclasses cannot drop
 * the ATTACH and DETACH events; the other callbacks can be overridden but must call super to keep
 * emitting.
 */
package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseFragment extends Fragment implements LifecycleProvider<FragmentEvent> {

    /**
     * Created in each constructor, so every instance has a subject before any callback runs.
     */
    public final BehaviorSubject<FragmentEvent> lifecycleSubject;

    public BaseFragment() {
        lifecycleSubject = BehaviorSubject.create();
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        lifecycleSubject = BehaviorSubject.create();
    }

    /**
     * Only this Activity overload of onAttach is overridden, so ATTACH is emitted from it alone.
     */
    @Override
    public final void onAttach(@NonNull Activity activity) {
        // Setup steps call super before emitting, and teardown steps emit before calling super,
        // matching the order in BaseActivity.
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // CREATE_VIEW is emitted from onViewCreated, after the view exists, not from onCreateView.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Streams bound after onViewCreated end here, since RxLifecycle pairs CREATE_VIEW with
        // DESTROY_VIEW; STOP also maps to DESTROY_VIEW.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Same binding as BaseActivity.bindToLifecycle, but with the fragment's lifecycle.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    @NonNull
    public final Observable<FragmentEvent> lifecycle() {
        // hide() returns a plain Observable so callers cannot cast it back and emit events.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }
}
