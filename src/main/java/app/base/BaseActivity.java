package app.base;

import android.os.Bundle;

import androidx.appcompat.app.j_2;

/**
 * Activity that publishes each of its lifecycle steps on lifecycleSubject, so subscriptions can be
 * tied to it through E0.
 */
public abstract class BaseActivity extends j_2 implements pb.b_2<qb.a_2> {

    public final io.reactivex.subjects.a_2<qb.a_2> lifecycleSubject = new io.reactivex.subjects.a_2<>();

    public BaseActivity() {}

    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final <T> pb.c_2<T> E0() {
        return a7.b_2.f(lifecycleSubject, qb.c_2.a);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(qb.a_2.CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(qb.a_2.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(qb.a_2.RESUME);
    }

    @Override
    public void onPause() {
        // Teardown events go out before super and setup events after it, so observers always see
        // the activity still set up.
        lifecycleSubject.onNext(qb.a_2.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(qb.a_2.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(qb.a_2.DESTROY);
        super.onDestroy();
    }
}
