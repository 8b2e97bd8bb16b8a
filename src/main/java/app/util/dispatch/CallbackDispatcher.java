/*
 * Routes callbacks from many unrelated sources to one receiver through a single class. Each
 * instance captures an integer kind and a target object, and each interface method casts the
 * target to the type it needs. The methods accept, b and d also switch on kind to pick one of
 * several behaviours. Data comes in from Rx streams, activity results, task completions,
 * pull-to-refresh and content insertion, and goes out as UI updates or presenter calls on the
 * target. The only state is the two final fields, so the caller must pair each kind with a target
 * of the matching type, or the cast throws ClassCastException.
 */
package app.util.dispatch;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.perf.config.RemoteConfigManager;

import cyber.ru.App;
import cyber.ru.activities.NewPreviewActivity;
import cyber.ru.activities.PreviewActivity;
import cyber.ru.series.SeriesActivity;
import cyber.ru.ui.button.ButtonCircularProgressButton;
import cyber.ru.ui.widget.CustomImageView;

import app.presenter.ChatPresenter;
import app.presenter.InnerErrorThrower;
import app.presenter.ItemResponseMapper;
import app.presenter.ModelHandler;
import app.presenter.PresenterErrorHandler2;
import app.presenter.UserPresenter;

import io.reactivex.l_2;
import io.reactivex.m_2;
import io.reactivex.n_2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import views.b0_2;

import app.util.dispatch.e_2;
import app.util.dispatch.f_2;

import app.games.GamesListFragment;
import app.calendar3.FavoritesAdapter;
import app.calendar3.UnsubscribeAction;
import app.common.Spoilers;
import app.ui.MatchChatFragment;
import app.ui.RxAdapter;
import app.ui.RxDispatcher;
import app.ui.SocialLoginFragment;
import app.utils.AppUtils;

import metrics.Count;
import metrics.ErrorReporter;
import metrics.IdEvent;
import metrics.IdRange;
import metrics.Index;
import metrics.Label;
import metrics.Position;

import feedback.FeedbackActivity2;

import function.q_2;
import app.utils.k_2;

import views.LoadingView;

/**
 * Implements many single-method callback interfaces, so one instance can be passed to whichever
 * API fits its kind. Methods that don't switch on kind ignore it and depend only on the target's
 * runtime type.
 */
public final class CallbackDispatcher
        implements e_2,
        n_2,
        z5.a_2.a_3,
        m0.d,
        d9.a_2,
        v9.a_2.a_3,
        t7.a_2,
        t7.e_2,
        io.reactivex.functions.Consumer,
        io.reactivex.functions.f_2,
        androidx.activity.result.a_2,
        SwipeRefreshLayout.f_2 {

    /**
     * Picks the branch in accept, b and d. A value no case matches falls to the default branch, so
     * in accept kind 13 or 99 is handled as the series screen.
     */
    public final int kind;
    /**
     * The receiver the callbacks act on. Its runtime type must match the cast in whichever method
     * is invoked.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final List a(Object obj, Object obj2, Object obj3) {
        return (List) (
                (q_2)this.target).invoke(obj, obj2, obj3);
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 11 and 12 swap an icon on the two preview screens, kind 14 updates the games list
        // adapter, and every other kind drives the series screen. The instanceof tests are
        // separate ifs, so an event that matches none of them leaves the screen unchanged.
        switch(this.kind) {
            case 11:
                NewPreviewActivity newPreviewActivity = (NewPreviewActivity)this.target;
                k_2.f(newPreviewActivity, "this$0");
                // A Count event shows iconRes and a Position event shows altIconRes, so the icon
                // follows the last event received.
                if (obj instanceof Count) {
                    newPreviewActivity.getBinding().stateIcon.setImageResource(newPreviewActivity.iconRes);
                }

                if (obj instanceof Position) {
                    newPreviewActivity.getBinding().stateIcon.setImageResource(newPreviewActivity.altIconRes);
                }
                break;
            case 12:
                PreviewActivity previewActivity = (PreviewActivity)this.target;
                k_2.f(previewActivity, "this$0");
                // Same Count/Position mapping as above, but this screen reads its icons through
                // getActiveIconRes and getInactiveIconRes.
                if (obj instanceof Count) {
                    previewActivity.getBinding().imgFavorites.setImageResource(previewActivity.getActiveIconRes());
                }

                if (obj instanceof Position) {
                    previewActivity.getBinding().imgFavorites.setImageResource(previewActivity.getInactiveIconRes());
                }
                break;
            case 14:
                GamesListFragment gamesFragment = (GamesListFragment)this.target;
                k_2.f(gamesFragment, "this$0");
                if (obj instanceof ErrorReporter) {
                    gamesFragment.getAdapter();
                    // id is always null here, so this branch throws
                    k_2.f(null, "id");
                    throw null;
                }

                if (obj instanceof IdEvent) {
                    gamesFragment.getAdapter();
                    // id is always null here, so this branch throws
                    k_2.f(null, "id");
                    throw null;
                }

                // Passes the home score, then the away score, then the id to updateScore.
                if (obj instanceof IdRange) {
                    FavoritesAdapter adapter = gamesFragment.getAdapter();
                    IdRange range = (IdRange)obj;
                    String id = range.id;
                    adapter.updateScore(range.homeScore, range.awayScore, id);
                }

                // A Label event only asks the adapter to refresh the item with that id. No other
                // data is applied.
                if (obj instanceof Label) {
                    gamesFragment.getAdapter().updateItem(((Label)obj).id);
                }
                break;
            default:
                SeriesActivity seriesActivity = (SeriesActivity)this.target;
                k_2.f(seriesActivity, "this$0");
                if (obj instanceof Count) {
                    seriesActivity.getBinding().stateIcon.setImageResource(seriesActivity.iconRes);
                }

                if (obj instanceof Position) {
                    seriesActivity.getBinding().stateIcon.setImageResource(seriesActivity.altIconRes);
                }

                // Only this branch handles Index. It binds the event's content into vSpoiler with
                // the "other" tag.
                if (obj instanceof Index) {
                    CustomImageView spoilerView = seriesActivity.getBinding().vSpoiler;
                    k_2.e(spoilerView, "binding.vSpoiler");
                    Spoilers.bindSpoiler(((Index)obj).content, spoilerView, "other");
                }
        }

    }

    @Override
    public final void b(Object obj) {
        // Kind 15 handles an image-picker result for the feedback screen. Any other kind treats
        // obj as a social login outcome.
        switch (kind) {
            case 15:
                FeedbackActivity2 feedbackactivity2 = (FeedbackActivity2)target;
                ActivityResult activityresult = (ActivityResult)obj;
                k_2.f(feedbackactivity2, "this$0");
                // -1 is Activity.RESULT_OK. A cancelled or failed pick does nothing.
                if (activityresult.c == -1) {
                    Uri uri;
                    Uri uri2;
                    Intent intent = activityresult.d_3;
                    vf.e_2 iterator;
                    ClipData clipdata;
                    if (intent != null) {
                        clipdata = intent.getClipData();
                    } else {
                        clipdata = null;
                    }
                    // A multi-selection arrives as ClipData. A single pick comes through
                    // intent.getData() in the else branch.
                    if (clipdata != null) {
                        int i;
                        // Caps the batch at five, then at the slots left after pendingCode.
                        // Example: pendingCode 3 and four items picked gives i = 4 and j = 2, so
                        // the toast shows, i becomes 2, pendingCode becomes 5, and only the first
                        // two URIs are handled.
                        if (clipdata.getItemCount() > 5) {
                            i = 5;
                        } else {
                            i = clipdata.getItemCount();
                        }
                        int j = 5 - feedbackactivity2.pendingCode;
                        if (i > j) {
                            Toast.makeText(feedbackactivity2, ru.cyber.R.string.feedback_count_images, 0).show();
                            i = j;
                        }
                        // Adds the accepted count before handling the URIs, so the next result
                        // sees fewer free slots. With pendingCode already 5, j is 0 and no items
                        // are handled.
                        feedbackactivity2.pendingCode += i;
                        for (iterator = a7.b_2.R(0, i).iterator(); iterator.e; ) {
                            uri2 = clipdata.getItemAt(iterator.nextInt()).getUri();
                            feedbackactivity2.handlePickedUri(uri2);
                        }
                    } else {
                        // For a single pick, a null intent passes a null uri to handlePickedUri.
                        if (intent != null) {
                            uri = intent.getData();
                        } else {
                            uri = null;
                        }
                        feedbackactivity2.handlePickedUri(uri);
                    }
                }
                break;
            default:
                SocialLoginFragment socialloginfragment = (SocialLoginFragment)target;
                tb.e_2 authResult = (tb.e_2)obj;

                socialloginfragment.getClass();

                // On success, shows loading, starts a token login through the presenter's
                // repository and then notifies the fragment. On failure, resets the button and may
                // report an error. Any other result type does nothing.
                if (authResult instanceof tb.e_2.b_2) {
                    UserPresenter userpresenter = socialloginfragment.presenter;
                    if (userpresenter != null) {
                        String str = ((tb.e_2.b_2) authResult).a.b;
                        k_2.f(str, "token");
                        LoadingView loadingview = userpresenter.view;
                        if (loadingview != null) {
                            loadingview.showLoading();
                        }
                        // Wraps the request in operator stages built from PresenterErrorHandler2,
                        // ItemResponseMapper and UnsubscribeAction, binds it to the presenter's
                        // provider, then applies two scheduler calls before subscribing.
                        l_2 request = userpresenter.repository.api.loginByToken(str);
                        RxAdapter eachHandler = new RxAdapter(PresenterErrorHandler2.INSTANCE, 18);
                        io.reactivex.internal.functions.a_2.h_2 emptyConsumer = io.reactivex.internal.functions.a_2.d_3;
                        io.reactivex.internal.functions.a_2.g_2 emptyAction = io.reactivex.internal.functions.a_2.c;
                        io.reactivex.internal.operators.observable.g_2 withEachHandler = new io.reactivex.internal.operators.observable.g_2<>(request,
                                eachHandler, emptyConsumer, emptyAction);
                        ItemResponseMapper responseMapper = new ItemResponseMapper(userpresenter);
                        RxDispatcher subscribeHandler = new RxDispatcher(responseMapper, 15);
                        io.reactivex.internal.operators.observable.r_2 withSubscribeHandler = new io.reactivex.internal.operators.observable.r_2<>(withEachHandler,
                                subscribeHandler);
                        UnsubscribeAction unsubscribeAction = new UnsubscribeAction(2, userpresenter);
                        l_2 scheduled = AppUtils.bindObservable(new io.reactivex.internal.operators.observable.h_2<>(withSubscribeHandler, emptyConsumer, unsubscribeAction), userpresenter.provider)
                                .g(io.reactivex.schedulers.a_2.b).e(io.reactivex.android.schedulers.a_2.a());
                        ModelHandler modelHandler = new ModelHandler(userpresenter);
                        RxAdapter onNext = new RxAdapter(modelHandler, 19);
                        InnerErrorThrower errorThrower = new InnerErrorThrower(userpresenter);
                        // Results go to ModelHandler through an RxAdapter of kind 19, and errors
                        // go to InnerErrorThrower through an RxDispatcher of kind 16. The returned
                        // subscription is not kept here.
                        scheduled.subscribe(onNext, new RxDispatcher(errorThrower, 16));
                    }
                    // Runs straight after subscribe, and also when the presenter is null, so it
                    // does not wait for the login to finish.
                    socialloginfragment.onSocialTokenReceived("vk");
                } else {
                    boolean flag;
                    if (authResult instanceof tb.e_2.a_2) {
                        tb.e_2.a_2 failure = (tb.e_2.a_2) authResult;
                        // flag is false when failure.a.b() is true or failure.a.a() is 0. In that
                        // case the button progress is only reset and the switch is left without
                        // calling onAuthError.
                        if ((failure.a.b() || failure.a.a() == 0)) {
                            flag = false;
                        } else {
                            flag = true;
                        }
                        if (!flag) {

                            ButtonCircularProgressButton buttoncircularprogressbutton = socialloginfragment.vkButton;
                            if (buttoncircularprogressbutton == null) {
                                break;
                            }
                            buttoncircularprogressbutton.setProgress(0);
                            break;
                        }
                    }

                    // Reached only when flag is true. Resets the button and calls onAuthError.
                    if (authResult instanceof tb.e_2.a_2) {

                        ButtonCircularProgressButton buttoncircularprogressbutton = socialloginfragment.vkButton;
                        if (buttoncircularprogressbutton != null) {
                            buttoncircularprogressbutton.setProgress(0);
                        }
                        socialloginfragment.onAuthError();
                    }
                }
        }
    }

    @Override
    public final Object c(t7.g_2 task) {
        // Each call counts the latch down once, releasing any thread waiting on it when it reaches
        // zero. The task is ignored and null is returned.
        CountDownLatch latch = (CountDownLatch) target;
        latch.countDown();
        return null;

    }

    @Override
    public final Object d() {
        Object obj = null;
        // Kinds 2 and 4 return values read from the target. Kind 3 calls i.b() and returns null.
        // Any other kind calls c.b(item, 1) for each element of b.A() and returns null.
        switch (kind) {
            case 2:
                obj = ((y5.d)this.target).j();
                break;
            case 3:
                ((x5.j_2)this.target).i.b();
                obj = null;
                break;
            case 4:
                obj = ((y5.c_2)this.target).c();
                break;
            default:
                Iterator iterator = ((x5.l_2)target).b.A().iterator();
                while(iterator.hasNext()) {
                    r5.s_2 context = (r5.s_2)iterator.next();
                    ((x5.l_2)target).c.b(context, 1);
                }
        }
        return obj;
    }

    @Override
    public final void e(v9.b_2 task) {
        c9.b_2 proxy = (c9.b_2)this.target;
        proxy.getClass();
        // Level 3 is Log.DEBUG, so the message is logged only when that tag is enabled at debug
        // level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", (Throwable)null);
        }

        // Stores the task's result in proxy.b through set, where later readers of proxy.b will see
        // it.
        proxy.b.set((c9.a_2)task.get());
    }

    @Override
    public final void f() {
        // Pull-to-refresh handler. It logs a tracking event, restarts the progress runnable and
        // reloads the chat from offset zero.
        MatchChatFragment fragment = (MatchChatFragment)target;
        k_2.f(fragment, "this$0");
        App.Companion.getInstance().getTracker().trackEvent("ptr", "", "game/" + fragment.matchId + "/chat");
        // Removing refreshRunnable before posting it keeps repeated swipes from queuing more than
        // one copy from this path. The progress bar is zeroed in between.
        fragment.handler.removeCallbacks(fragment.refreshRunnable);
        fragment.getBinding().refreshProgress.setProgress(0);
        fragment.handler.post(fragment.refreshRunnable);
        ChatPresenter presenter = fragment.chatPresenter;
        // A null chatPresenter ends in a throw, so the refresh layout must not fire before the
        // presenter is assigned.
        if (presenter == null) {
            k_2.m("chatPresenter");
            throw null;
        }
        // Sets offset to 0 and calls d() on the disposables before loadMessages, so the reload
        // starts from offset zero.
        presenter.offset = 0L;
        presenter.disposables.d();
        ChatPresenter reloadPresenter = fragment.chatPresenter;
        if (reloadPresenter == null) {
            k_2.m("chatPresenter");
            throw null;
        }
        reloadPresenter.loadMessages(fragment.matchId);
        // Both flags are set only after loading has started, for code that reads them later.
        fragment.isRefreshing = true;
        fragment.isFirstLoad = true;
    }

    @Override
    public final void g(Bundle bundle) {
        b9.a_2 receiver = (b9.a_2)this.target;
        // Passes the bundle straight on to receiver.a.g.
        receiver.a.g(bundle);
    }

    /**
     * Handles content inserted by an input method into the target view. Returns true only when
     * b0_2.l returns null for the built payload, and false if the permission request throws.
     */
    public final boolean h(f_2 contentInfo, int flags, Bundle extras) {
        View view = (View)this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean result = false;
        // On API 25 and up, when the lowest flag bit is set, a.b() is called first. If it throws,
        // a warning is logged and false is returned before any payload is built.
        if (sdkInt >= 25) {
            if ((flags & 1) != 0) {
                try {
                    contentInfo.a.b();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", (Throwable)e);
                    result = false;
                    return result;
                }

                InputContentInfo inputContentInfo = (InputContentInfo)contentInfo.a.e();
                Bundle copy;
                // Copies the extras into a new Bundle (an empty one when null), so putting the
                // InputContentInfo does not change the caller's bundle.
                if (extras == null) {
                    copy = new Bundle();
                } else {
                    copy = new Bundle(extras);
                }

                copy.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
                extras = copy;
            }
        }

        // The clip uses a.d() as its description and a.a() as the URI of its only item.
        ClipData clip = new ClipData(contentInfo.a.d(), new ClipData.Item(contentInfo.a.a()));
        l0.c_2.b_2 builder;
        // API 31 and up uses l0.c_2.a_2 and earlier versions use l0.c_2.c_3. Both get the same
        // clip and the value 2, then a.c() and the extras.
        if (sdkInt >= 31) {
            builder = new l0.c_2.a_2(clip, 2);
        } else {
            builder = new l0.c_2.c_3(clip, 2);
        }

        builder.a(contentInfo.a.c());
        builder.setExtras(extras);
        if (b0_2.l(view, builder.build()) == null) {
            result = true;
        }

        return result;
    }

    @Override
    public final void subscribe(final m_2 emitter) {
        // Builds a g2.f_2 from the target's a() result. The getClass() call throws
        // NullPointerException if that result is null.
        g2.f_2.c_2 callBuilder = ((v1.a_2)this.target).a();
        callBuilder.getClass();
        final g2.f_2 call = new g2.f_2<>(callBuilder);
        // Registers the o2.b_2 wrapper with the emitter before call.e starts, so the emitter
        // already holds it when e runs.
        o2.b_2 disposable = new o2.b_2(call);
        ((io.reactivex.internal.operators.observable.d.a_2)emitter).d(disposable);
        call.e(new o2.a_2(emitter));
    }

    @Override
    public final void onSuccess(Object value) {
        // Casts value to Boolean, so a non-Boolean value throws ClassCastException before
        // RemoteConfigManager.a runs.
        RemoteConfigManager.a((RemoteConfigManager)target, (Boolean)value);
    }
}
