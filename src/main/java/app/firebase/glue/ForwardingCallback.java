/*
 * Adapts a single target object to a dozen callback interfaces, so one class can act as a task
 * continuation, an Rx subscriber or consumer, a pull-to-refresh listener and an activity-result
 * callback. Only b, c and d read kind to pick a branch; every other method casts target to one
 * fixed type whatever kind holds. Most methods cast target and hand the event on to it: they
 * invoke a stored function, update a fragment or activity, forward a task outcome or fill a map
 * from a cursor. A kind that does not match target's type fails with a ClassCastException at the
 * cast.
 */
package app.firebase.glue;

import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;

import cyber.ru.App;
import cyber.ru.activities.FeedActivity;
import cyber.ru.activities.MainActivity;
import cyber.ru.series.SeriesModel;
import cyber.ru.ui.button.ButtonCircularProgressButton;

import f9.i0_2;
import f9.k0_2;
import f9.z;

import adapters.SeriesAdapter;
import ads.AdLoadListener;
import ads.AdRepository;
import app.calendar3.TournamentListFragment;
import app.presenter.UserPresenter;
import app.ui.MainFragment;
import app.ui.SeriesFragment;
import app.ui.SocialLoginFragment;
import metrics.Index;
import prefs.PreferenceDelegate;
import app.common.Spoilers;
import tournament.TournamentListPresenter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.firebase.glue.t_2;

public final class ForwardingCallback implements t_2.a_2, v9.a_2.a_3, t7.a_2, t7.d, t7.f_2, androidx.activity.result.a_2,
        io.reactivex.g_2, io.reactivex.functions.f_2, SwipyRefreshLayout.f_2, io.reactivex.functions.e_2,
        BottomNavigationView.b_2, io.reactivex.functions.c_2 {

    public final int kind;
    public final Object target;

    public ForwardingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final List a(Object a, Object b, Object c) {
        // target must be a pf.q_2, and its invoke result is cast to List, so a non-list result
        // throws ClassCastException.
        pf.q_2 function = (pf.q_2) target;
        qf.k_2.f(function, "$tmp0");
        return (List) function.invoke(a, b, c);
    }

    @Override
    public final void accept(Object p0) {
        SeriesFragment fragment = (SeriesFragment) target;
        SeriesFragment.Companion companion = SeriesFragment.Companion;
        qf.k_2.f(fragment, "this$0");
        // Only Index events act; any other value is ignored.
        if (p0 instanceof Index) {
            SeriesAdapter adapter = fragment.adapter;
            ArrayList<SeriesModel> models = null;
            // A null adapter calls qf.k_2.m with "adapter" and then throw null, which raises
            // NullPointerException if m returns.
            if (adapter == null) {
                qf.k_2.m("adapter");
                throw null;
            }
            int markedId = ((Index) p0).value;
            Iterable seriesList = adapter.seriesList;
            if (seriesList != null) {
                // Filter by seriesId: with seriesList [A id 3, B id 5, C id 3] and value 3,
                // matches is [A, C].
                List matches = new ArrayList();
                for (Object element : seriesList) {
                    SeriesModel model = (SeriesModel) element;
                    if (model.seriesId == markedId) {
                        matches.add(element);
                    }
                }
                models = (ArrayList<SeriesModel>) matches;
            }
            if (models != null) {
                // This makes one markRevealed call and one refresh of the matched row for each
                // match. Two matches repeat the same call twice, and no match changes nothing.
                for (SeriesModel model : models) {
                    Spoilers.markRevealed(markedId);
                    int position = 0;
                    // Rows are found by reference, not equals, so in the example only rows 0 and 2
                    // are refreshed.
                    for (Object element : seriesList) {
                        if (element == model) {
                            adapter.notifyItemChanged(position);
                        }
                        position++;
                    }
                }
            }
        }
    }

    @Override
    public final Object apply(Object p0, Object p1) {
        // This is the two-argument form of a: target must be a pf.p_2, and its result is cast to
        // List.
        pf.p_2 function = (pf.p_2) target;
        qf.k_2.f(function, "$tmp0");
        return (List) function.invoke(p0, p1);
    }

    @Override
    public final void b(Object p0) {
        int kind = this.kind;
        ApiException apiException = null;
        Serializable position = null;
        // i starts at 1 and is cleared on the sign-in error path unless the failure carries status
        // 12501.
        int i = 1;
        switch (kind) {
            case 6: {
                FeedActivity activity = (FeedActivity) target;
                ActivityResult result = (ActivityResult) p0;
                wf.j_2<Object>[] properties = FeedActivity.bindingProperties;
                qf.k_2.f(activity, "this$0");
                // Kind 6 ignores the result and only sets messageIcon back to ic_message_light.
                ImageView imageView = activity.getBinding5().messageIcon;
                Object lock = b0.a_2.a;
                imageView.setImageDrawable(b0.a_2.c_2.b(activity, ru.cyber.R.drawable.ic_message_light));
                return;
            }
            case 7: {
                MainActivity activity = (MainActivity) target;
                ActivityResult result = (ActivityResult) p0;
                wf.j_2<Object>[] properties = MainActivity.PROPERTIES;
                qf.k_2.f(activity, "this$0");
                PreferenceDelegate recreatePref = activity.recreatePref;
                wf.j_2<Object>[] recreateProperties = MainActivity.PROPERTIES;
                // A restart happens only when the flag at PROPERTIES[1] is true; it is set to
                // false before the new activity starts, so a later result finds it false.
                if ((Boolean) recreatePref.getValue(recreateProperties[1])) {
                    activity.recreatePref.setValue(recreateProperties[1], Boolean.FALSE);
                    Intent startIntent = new Intent(activity, MainActivity.class);
                    MainFragment mainFragment = activity.mainFragment;
                    // The position extra is the view pager's current item, or the still-null
                    // position when mainFragment is null.
                    activity.startActivity(startIntent.putExtra("position",
                            mainFragment != null ? Integer.valueOf(mainFragment.getBinding37().viewPager.getCurrentItem()) : position));
                    // finish() after startActivity leaves the new MainActivity in place of this
                    // one.
                    activity.finish();
                }
                return;
            }
            default: {
                SocialLoginFragment fragment = (SocialLoginFragment) target;
                ActivityResult result = (ActivityResult) p0;
                int flags = SocialLoginFragment.DEFAULT_FLAGS;
                fragment.getClass();
                try {
                    // p is given ApiException.class, the type the catch below inspects; a null
                    // account or a null server auth code becomes an IllegalStateException so that
                    // one catch handles every failure.
                    GoogleSignInAccount account = (GoogleSignInAccount) com.google.android.gms.auth.api.signin.a_2.a(result.d_3)
                            .p(ApiException.class);
                    if (account == null) {
                        throw new IllegalStateException("google account is null");
                    }
                    String serverAuthCode = account.i;
                    if (serverAuthCode == null) {
                        throw new IllegalStateException("serverAuthCode is null");
                    }
                    fh.a_2.a_3 logger = fh.a_2.a;
                    logger.f("AppLog");
                    logger.a("Google result token received", new Object[0]);
                    UserPresenter userPresenter = fragment.presenter;
                    // A null presenter skips loadUser silently, even though the token was already
                    // logged as received.
                    if (userPresenter != null) {
                        String string = fragment.I1(ru.cyber.R.string.server_client_id);
                        qf.k_2.e(string, "getString(R.string.server_client_id)");
                        userPresenter.loadUser(serverAuthCode, string);
                    }
                } catch (Throwable error) {
                    fh.a_2.a_3 logger = fh.a_2.a;
                    logger.f("AppError");
                    logger.b(Log.getStackTraceString(error));
                    if (error instanceof ApiException) {
                        apiException = (ApiException) error;
                    }
                    // 12501: the user cancelled the sign-in
                    if (apiException == null || apiException.mStatus.d != 12501) {
                        i = 0;
                    }
                    // Both paths reset googleButton progress to 0; only errors other than
                    // cancellation, for example the IllegalStateException for a null
                    // serverAuthCode, also call showLoginError.
                    if (i != 0) {
                        ButtonCircularProgressButton buttonCircularProgressButton = fragment.googleButton;
                        if (buttonCircularProgressButton != null) {
                            buttonCircularProgressButton.setProgress(0);
                        }
                    } else {
                        ButtonCircularProgressButton buttonCircularProgressButton2 = fragment.googleButton;
                        if (buttonCircularProgressButton2 != null) {
                            buttonCircularProgressButton2.setProgress(0);
                        }
                        fragment.showLoginError();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object c(t7.g_2 p0) {
        switch (this.kind) {
            case 2:
                ((i0_2) target).getClass();
                boolean enqueued;
                // Kind 2 returns a boxed true or false; a failed delete of the report file is
                // logged but still counts as enqueued.
                if (p0.l()) {
                    z report = (z) p0.i();
                    fa.b_2 logger = fa.b_2.g;
                    logger.v(ae.d.o("Crashlytics report successfully enqueued to DataTransport: ").append(report.c()).toString());
                    File file = report.b();
                    if (file.delete()) {
                        logger.v(ae.d.o("Deleted report file: ").append(file.getPath()).toString());
                    } else {
                        logger.N(ae.d.o("Crashlytics could not delete report file: ").append(file.getPath()).toString(), null);
                    }
                    enqueued = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", p0.h());
                    enqueued = false;
                }
                return enqueued;
            default:
                t7.h_2 tcs = (t7.h_2) target;
                ExecutorService executorService = k0_2.a;
                // Other kinds copy p0's outcome into tcs, the result through d or the exception
                // through c; requireNonNull throws if h() returns null for a task whose l() is
                // false.
                if (p0.l()) {
                    tcs.d(p0.i());
                } else {
                    Exception exception = p0.h();
                    Objects.requireNonNull(exception);
                    tcs.c(exception);
                }
                return null;
        }
    }

    @Override
    public final void d() {
        switch (this.kind) {
            case 10:
                // Kind 10 handles pull-to-refresh for the app.calendar3 list: it logs a ptr event
                // keyed by the fragment id, then calls refresh on the presenter.
                TournamentListFragment fragment = (TournamentListFragment) target;
                wf.j_2<Object>[] properties = TournamentListFragment.propertyDelegates;
                qf.k_2.f(fragment, "this$0");
                App.Companion.getInstance2().getAnalyticsTracker().trackEvent("ptr", "", fragment.getId());
                fragment.getPresenter().refresh();
                break;
            default:
                // Other kinds serve tournament.TournamentListFragment, keyed by resolveScreenKey,
                // and reload through the pager's loader; a null presenter ends in qf.k_2.m and
                // throw null.
                tournament.TournamentListFragment listFragment = (tournament.TournamentListFragment) target;
                wf.j_2<Object>[] listProperties = tournament.TournamentListFragment.delegatedProperties;
                qf.k_2.f(listFragment, "this$0");
                App.Companion.getInstance2().getAnalyticsTracker().trackEvent("ptr", "", listFragment.resolveScreenKey());
                TournamentListPresenter tournamentListPresenter = listFragment.presenter;
                if (tournamentListPresenter != null) {
                    tournamentListPresenter.pager.loader.reload();
                    break;
                }
                qf.k_2.m("presenter");
                throw null;
        }
    }

    @Override
    public final void e(v9.b_2 p0) {
        b9.a_2 owner = (b9.a_2) target;
        owner.getClass();
        fa.b_2.g.v("AnalyticsConnector now available.");
        y8.a_2 analyticsConnector = (y8.a_2) p0.get();
        androidx.appcompat.app.u_2 analyticsConnectorHandle = new androidx.appcompat.app.u_2(10, analyticsConnector);
        b9.b_2 listenerHolder = new b9.b_2();
        // Registration tries the clx origin first and falls back to crash; if the fallback
        // succeeds, the update warning is also logged.
        y8.b_2 registered = analyticsConnector.d("clx", listenerHolder);
        if (registered == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            registered = analyticsConnector.d("crash", listenerHolder);
            if (registered != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // The handler and executor are built and wired only when one of the two origins
        // registered.
        if (registered != null) {
            fa.b_2.g.v("Registered Firebase Analytics listener.");
            d3.t_2 handler = new d3.t_2(5, null);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            d9.c_2 executor = new d9.c_2(analyticsConnectorHandle, timeUnit);
            // Under the owner's monitor, every listener already in owner.c is passed to handler.e
            // before owner.b and owner.a change, so code that also locks owner sees either the old
            // pair or the new pair after that hand-over.
            synchronized (owner) {
                ArrayList<e9.a_2> arrayList = (ArrayList<e9.a_2>) owner.c;
                int i = 0;
                int size = arrayList.size();
                while (i < size) {
                    e9.a_2 listener = arrayList.get(i);
                    handler.e(listener);
                    i++;
                }
                // listenerHolder and owner receive the same handler and executor instances.
                listenerHolder.b = handler;
                listenerHolder.a = executor;
                owner.b = handler;
                owner.a = executor;
            }
        } else {
            fa.b_2.g.N("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public final t7.g_2 f(Object userFields) {
        // The argument is ignored and the result is t7.j_2.e of the response held in target;
        // RemoteConfigFetchTask uses kind 5 this way to end its chain with the fetch response.
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse = (com.google.firebase.remoteconfig.internal.a_2.a_3) target;
        qa.e_2 c = (qa.e_2) userFields;
        int[] iArr = com.google.firebase.remoteconfig.internal.a_2.j;
        return t7.j_2.e(fetchResponse);
    }

    @Override
    public final void subscribe(io.reactivex.f_2 emitter) {
        AdRepository repository = (AdRepository) target;
        qf.k_2.f(repository, "this$0");
        qf.k_2.f(emitter, "emitter");
        // Each subscription builds a new loader bound to this emitter and replaces
        // repository.adLoader before refill() is called.
        NativeAdLoader loader = new NativeAdLoader(repository.context);
        loader.setNativeAdLoadListener(new AdLoadListener(emitter));
        repository.adLoader = loader;
        repository.refill();
    }

    @Override
    public final Object apply(Object p0) {
        // Groups rows by the long in column 0: rows (7, "a", "b") and (7, "c", "d") give key 7
        // mapped to a set of two t_2.b_2; the key is boxed to Long for both get and put.
        Map map = (Map) target;
        Cursor cursor = (Cursor) p0;
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            Set hashSet = (Set) map.get(j);
            if (hashSet == null) {
                hashSet = new HashSet();
                map.put(j, hashSet);
            }
            hashSet.add(new t_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        // The only output is the filled map; the return value is null.
        return null;
    }

    @Override
    public final void h(Exception p0) {
        // Failures are passed, together with the manager, to the static RemoteConfigManager.b.
        RemoteConfigManager.b((RemoteConfigManager) target, p0);
    }
}
