/*
 * Handles clicks on the sign-in form for SignInFragment, choosing its action by kind. Kind 0
 * checks the typed email and, if it passes, calls the login API through the presenter, chains a
 * response check, a mapper and a dispose action onto the request, binds it to the presenter's
 * lifecycle provider and subscribes with success and error handlers built from the presenter. Any
 * other kind places a new AuthStepFragment in the ltAction container with enter and exit
 * animations and tells the owner's login view it navigated.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.blocks.DisposeAction;
import app.board.RxCallbackWrapper;
import app.presenter.ErrorHandler;
import app.presenter.LoginResponseCheck;
import app.presenter.ResultMapper2;
import app.presenter.UserModelConsumer;
import app.presenter.UserPresenter;
import app.utils.AppUtils;
import app.views.LoadingView;
import ru.cyber.R;
import ui.feedback.LoginView;

public final class FormClickListener implements View.OnClickListener {
    /**
     * 0 submits the form; every other value navigates to the next step.
     */
    public final int kind;
    public final SignInFragment owner;

    public FormClickListener(SignInFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                String email = owner.getBinding().emailInput.getText().toString();
                boolean isValid = true;
                // The helper gets the email and "@"; on a false result the field shows the
                // email_no_correct error and no request is made.
                if (!yf.r_2.Z(email, "@", false)) {
                    isValid = false;
                    owner.getBinding().emailLayout.setError(owner.I1(R.string.email_no_correct));
                }
                if (isValid) {
                    UserPresenter presenter = owner.presenter;
                    // With no presenter the click does nothing, even for a valid email.
                    if (presenter != null) {
                        String login = owner.getBinding().emailInput.getText().toString();
                        String password = owner.getBinding().passwordInput.getText().toString();
                        LoadingView loadingView = presenter.view;
                        // A missing loading view only skips showLoading; the request is still
                        // sent.
                        if (loadingView != null) {
                            loadingView.showLoading();
                        }
                        // The email field is read again here; login is called with the email, the
                        // password and the fixed value 1.
                        io.reactivex.l_2 request = presenter.dataManager.api.login(login, password, 1);
                        RxDispatcher onResponse = new RxDispatcher(LoginResponseCheck.INSTANCE, 13);
                        io.reactivex.internal.functions.a_2.h_2 emptyConsumer = io.reactivex.internal.functions.a_2.d_3;
                        io.reactivex.internal.functions.a_2.g_2 emptyAction = io.reactivex.internal.functions.a_2.c;
                        io.reactivex.internal.operators.observable.g_2 checked = new io.reactivex.internal.operators.observable.g_2<>(request,
                                onResponse, emptyConsumer, emptyAction);
                        ResultMapper2 mapper = new ResultMapper2(presenter);
                        RxCallbackWrapper mapFunction = new RxCallbackWrapper(mapper, 11);
                        io.reactivex.internal.operators.observable.r_2 mapped = new io.reactivex.internal.operators.observable.r_2<>(checked,
                                mapFunction);
                        DisposeAction onDispose = new DisposeAction(5, presenter);
                        // Stages wrap from the inside out: request, response check, mapping,
                        // dispose action; the lifecycle-bound result then passes through two more
                        // calls before subscribing.
                        io.reactivex.l_2 result = AppUtils.bind(new io.reactivex.internal.operators.observable.h_2<>(mapped,
                                emptyConsumer, onDispose), presenter.lifecycleProvider).g(io.reactivex.schedulers.a_2.b)
                                .e(io.reactivex.android.schedulers.a_2.a());
                        UserModelConsumer userConsumer = new UserModelConsumer(presenter);
                        RxDispatcher onSuccess = new RxDispatcher(userConsumer, 14);
                        ErrorHandler errorHandler = new ErrorHandler(presenter);
                        // UserModelConsumer gets successful results and ErrorHandler gets
                        // failures, both holding the presenter.
                        result.subscribe(onSuccess, new RxCallbackWrapper(errorHandler, 12));
                    }
                }
                return;
            }
            default: {
                Activity activity = owner.e1();
                // Navigation happens only while the host activity exists and has an ltAction view;
                // otherwise the click is ignored.
                if ((activity != null ? (ViewGroup) activity.findViewById(R.id.ltAction) : null) != null) {
                    FragmentManager manager = owner.w1();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
                    transaction.f(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
                    transaction.e(R.id.ltAction, new AuthStepFragment(), null);
                    transaction.c();
                    transaction.h();
                    LoginView loginView = owner.loginView;
                    if (loginView != null) {
                        // Reached only after the transaction calls, so the login view hears of
                        // navigation only when a fragment was placed.
                        loginView.onNavigated();
                    }
                }
                return;
            }
        }
    }
}
