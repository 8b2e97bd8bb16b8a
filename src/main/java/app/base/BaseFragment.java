package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Fragment that publishes its lifecycle on lifecycleSubject, including the attach, view and detach
 * steps that activities lack.
 */
public abstract class BaseFragment extends Fragment implements pb.b_2<qb.b_2> {

    public final io.reactivex.subjects.a_2<qb.b_2> lifecycleSubject;

    public BaseFragment() {
        lifecycleSubject = new io.reactivex.subjects.a_2<>();
    }

    public BaseFragment(int contentLayoutId) {
        // Sets U directly instead of passing the layout id to a superclass constructor.
        U = contentLayoutId;
        lifecycleSubject = new io.reactivex.subjects.a_2<>();
    }

    @Override
    public final void b2() {
        // Setup steps set G before emitting, and teardown steps emit before setting G, matching
        // the order in BaseActivity.
        G = true;
        lifecycleSubject.onNext(qb.b_2.ATTACH);
    }

    @Override
    public void d2(Bundle savedInstanceState) {
        super.d2(savedInstanceState);
        lifecycleSubject.onNext(qb.b_2.CREATE);
    }

    @Override
    public void o2(View view, Bundle savedInstanceState) {
        lifecycleSubject.onNext(qb.b_2.CREATE_VIEW);
    }

    @Override
    public void m2() {
        G = true;
        lifecycleSubject.onNext(qb.b_2.START);
    }

    @Override
    public void k2() {
        G = true;
        lifecycleSubject.onNext(qb.b_2.RESUME);
    }

    @Override
    public void j2() {
        lifecycleSubject.onNext(qb.b_2.PAUSE);
        G = true;
    }

    @Override
    public void n2() {
        lifecycleSubject.onNext(qb.b_2.STOP);
        G = true;
    }

    @Override
    public void g2() {
        lifecycleSubject.onNext(qb.b_2.DESTROY_VIEW);
        G = true;
    }

    @Override
    public void f2() {
        lifecycleSubject.onNext(qb.b_2.DESTROY);
        G = true;
    }

    @Override
    public final void h2() {
        lifecycleSubject.onNext(qb.b_2.DETACH);
        G = true;
    }

    @Override
    public final <T> pb.c_2<T> E0() {
        // Same binding as BaseActivity.E0, but with qb.c_2.b in place of qb.c_2.a.
        return a7.b_2.f(lifecycleSubject, qb.c_2.b);
    }
}
