/*
 * Runs one of many unrelated deferred actions, chosen by kind, from a single Runnable type. The
 * constructor stores kind and two untyped arguments. run() switches on kind and casts first and
 * second to the types that branch expects, so a mismatched pair fails with ClassCastException when
 * run, not when built. Cases 0 to 16 are explicit, and any other value falls to the default
 * branch. Several branches work on state owned by other classes, such as the event collection in
 * h_2 and the provider fields of q_2, and lock that state while changing it.
 */
package app.runtime;

import a9.q_2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Surface;

import androidx.fragment.app.strictmode.Violation;

import com.google.firebase.perf.util.Timer;
import com.vk.api.sdk.ui.VKCaptchaActivity;
import com.vk.api.sdk.ui.VKConfirmationActivity;
import com.yandex.mobile.ads.common.AdImpressionData;
import com.yandex.mobile.ads.impl.a2_2;
import com.yandex.mobile.ads.impl.vh;
import com.yandex.mobile.ads.rewarded.Reward;

import d0.g_2;

import fg.e0_2;
import fg.y_2;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import k4.r_2;

import app.monitor.e_2;

import o5.f_2;

import app.utils.k_2;

import r5.u_2;
import r5.w_2;

import v3.a0_2;
import v3.t_2;

import w3.d;
import w3.h_2;
import w3.j_2;
import w3.l_2;
import w3.o;
import w3.s_2;

import y0.c_2;

public final class TaskRunnable implements Runnable {
    /**
     * first and second must match the casts of the chosen branch, for example kind 10 needs a
     * String URL and a VKCaptchaActivity.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        try {
            switch (kind) {
                case 0: {
                    b_2.c_2 policy    = (b_2.c_2) first;
                    Violation    violation = (Violation)  second;
                    k_2.f(policy, "$policy");
                    k_2.f(violation, "$violation");
                    policy.getClass();
                    throw null;
                }
                case 1: {
                    // first must in fact be a t_2.b_2, not just a t_2.a_2, for the cast before b()
                    // to pass.
                    t_2.a_2  callback = (t_2.a_2)  first;
                    a0_2 outer   = (a0_2) second;
                    int        i       = a0_2.j;
                    k_2.f(callback, "$callback");
                    k_2.f(outer, "this$0");
                    ((t_2.b_2) callback).b();
                    break;
                }
                case 2: {
                    w3.a_2 accessTokenAppId = (w3.a_2) first;
                    d    appEvent = (d)    second;
                    String str     = h_2.a;
                    // When p4.a_2.b(h_2.class) is true the event is not recorded at all, and any
                    // Throwable further down this branch goes to p4.a_2.a instead of leaving
                    // run().
                    if (p4.a_2.b(h_2.class)) {
                        return;
                    }
                    try {
                        k_2.f(accessTokenAppId, "$accessTokenAppId");
                        k_2.f(appEvent, "$appEvent");
                        c_2 collection = h_2.c;
                        // Lookup and add happen under the collection's lock, and an id for which
                        // e() returns null drops appEvent without notice.
                        synchronized (collection) {
                            s_2 eventState = collection.e(accessTokenAppId);
                            if (eventState != null) {
                                eventState.a(appEvent);
                            }
                        }
                        ScheduledThreadPoolExecutor executor = l_2.c;
                        // flush at once past the threshold, otherwise schedule a delayed flush
                        if (l_2.a_2.c() != j_2.EXPLICIT_ONLY
                                && h_2.c.b() > h_2.b) {
                            h_2.d(o.EVENT_THRESHOLD);
                        } else if (h_2.e == null) {
                            h_2.e = h_2.d_3.schedule(h_2.f, 15L, TimeUnit.SECONDS);
                        }
                        return;
                    } catch (Throwable e) {
                        p4.a_2.a(h_2.class, e);
                        return;
                    }
                }
                case 3: {
                    String eventName = (String) first;
                    Bundle params    = (Bundle) second;
                    z3.a_2 instance = z3.a_2.a;
                    // Same guard and Throwable routing as kind 2, here keyed on z3.a_2.
                    if (p4.a_2.b(z3.a_2.class)) {
                        return;
                    }
                    try {
                        k_2.f(eventName, "$eventName");
                        k_2.f(params, "$parameters");
                        Context    ctx        = v3.o.a();
                        // A new l_2 is built for each event from the context that v3.o.a()
                        // returns, and d takes the parameters before the event name.
                        l_2 loggerImpl     = new l_2(ctx, (String) null);
                        loggerImpl.d(params, eventName);
                        return;
                    } catch (Throwable e) {
                        p4.a_2.a(z3.a_2.class, e);
                        return;
                    }
                }
                case 4: {
                    r_2.b_2 listener = (r_2.b_2) first;
                    r_2 instance = r_2.a;
                    listener.onSuccess();
                    break;
                }
                case 5: {
                    q_2     optionalProvider     = (q_2)    first;
                    v9.b_2 provider = (v9.b_2) second;
                    // Only one provider is accepted: b must still hold the sentinel q_2.d, and
                    // because the block below replaces it with provider, a second run throws.
                    if (optionalProvider.b != q_2.d) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }

                    v9.a_2.a_3 callback;
                    // The callback is swapped out and the provider swapped in under the instance
                    // lock, while callback.e runs after the lock is released.
                    synchronized (optionalProvider) {
                        callback   = optionalProvider.a;
                        optionalProvider.a = null;
                        optionalProvider.b = provider;
                    }

                    callback.e(provider);
                    return;
                }
                case 6: {
                    Map.Entry eventInstance = (Map.Entry) first;
                    t9.a_2 nextEvent = (t9.a_2)         second;
                    ((t9.b_2) eventInstance.getKey()).a(nextEvent);
                    return;
                }
                case 7: {
                    l9.b_2  transport         = (l9.b_2) first;
                    CountDownLatch       signal    = (CountDownLatch) second;
                    f_2<h9.a0_2> reportTransport      = transport.g;
                    o5.d priority = o5.d.HIGHEST;
                    // Any transport other than a u_2 throws before a request is built or the latch
                    // is touched.
                    if (!(reportTransport instanceof u_2)) {
                        throw new IllegalArgumentException("Expected instance of TransportImpl.");
                    }
                    r5.j_2         request  = ((u_2) reportTransport).a.e(priority);
                    w_2.a().d.a(request, 1);
                    // countDown comes last, so a thread waiting on signal resumes only after the
                    // request has gone to w_2; if an earlier step throws, the latch is not counted
                    // down here.
                    signal.countDown();
                    break;
                }
                case 8: {
                    e_2 traceInstance = (e_2) first;
                    Timer timer   = (Timer) second;
                    fa.a_2 logger = e_2.f;
                    na.b_2 metrics = traceInstance.b(timer);
                    // A null result from b(timer) adds nothing to the list.
                    if (metrics != null) {
                        traceInstance.b.add(metrics);
                    }
                    break;
                }
                case 9: {
                    sb.c_2 callback = (sb.c_2) first;
                    sb.o instance = sb.b_2.a_5;
                    // A null callback makes this branch do nothing.
                    if (callback != null) {
                        callback.b();
                    }
                    return;
                }
                case 10: {
                    String url = (String) first;
                    VKCaptchaActivity activity = (VKCaptchaActivity) second;
                    String tag = VKCaptchaActivity.f;
                    k_2.f(url, "$url");
                    k_2.f(activity, "this$0");
                    byte[] responseData = null;
                    e0_2 responseBody = null;
                    try {
                        y_2.a_2 requestBuilder = new y_2.a_2();
                        requestBuilder.e(url);
                        y_2 request = requestBuilder.a();
                        fg.w_2 client = new sb.y_2.a_2().a();
                        // The bytes are read inside the try, before the finally closes the body,
                        // so responseData stays usable after the close.
                        responseBody = new jg.e_2(client, request, false).d().i;
                        if (responseBody != null) {
                            responseData = responseBody.a();
                        }
                    } catch (Exception e) {
                        // a failed download leaves the captcha without an image
                    } finally {
                        if (responseBody != null) {
                            responseBody.close();
                        }
                    }
                    // A failed or bodyless download returns here, and no image is handed on.
                    if (responseData == null) {
                        return;
                    }
                    // Android's decodeByteArray returns null for bytes it cannot decode.
                    final Bitmap image = BitmapFactory.decodeByteArray(responseData, 0, responseData.length);
                    k_2.e(image, "decodeByteArray(data, 0, data.size)");
                    sb.a0_2.a(new g_2(14, activity, image));
                    break;
                }
                case 11: {
                    Context ctx = (Context) first;
                    String msg = (String) second;
                    k_2.f(ctx, "$context");
                    k_2.f(msg, "$message");
                    // The confirmation screen is started from the given context, with the message
                    // under the key_message extra.
                    ctx.startActivity(
                            new Intent(ctx, (Class<?>) VKConfirmationActivity.class)
                                    .addFlags(268435456)
                                    .putExtra("key_message", msg)
                    );
                    break;
                }
                case 12: {
                    final com.yandex.mobile.ads.banner.d       videoAd = (com.yandex.mobile.ads.banner.d)       first;
                    final AdImpressionData data    = (AdImpressionData) second;
                    // Kinds 12 to 16 and default only forward both arguments to a static method on
                    // the class of one of them.
                    com.yandex.mobile.ads.banner.d.d(videoAd, data);
                    return;
                }
                case 13: {
                    final com.yandex.mobile.ads.exo.video.d.a_2 video    = (com.yandex.mobile.ads.exo.video.d.a_2) first;
                    final vh track     = (vh)  second;
                    com.yandex.mobile.ads.exo.video.d.a_2.d(video, track);
                    return;
                }
                case 14: {
                    final com.yandex.mobile.ads.exo.video.d.a_2  video    = (com.yandex.mobile.ads.exo.video.d.a_2)  first;
                    final Surface surface = (Surface) second;
                    com.yandex.mobile.ads.exo.video.d.a_2.a(video, surface);
                    return;
                }
                case 15: {
                    final a2_2    template = (a2_2)    first;
                    final com.yandex.mobile.ads.nativeads.s_2 listener = (com.yandex.mobile.ads.nativeads.s_2) second;
                    com.yandex.mobile.ads.nativeads.s_2.b(template, listener);
                    return;
                }
                case 16: {
                    final com.yandex.mobile.ads.rewarded.a_2          ad      = (com.yandex.mobile.ads.rewarded.a_2)          first;
                    final AdImpressionData data    = (AdImpressionData) second;
                    com.yandex.mobile.ads.rewarded.a_2.c(ad, data);
                    return;
                }
                // Every kind not matched above lands here, for example 17 or -1, so first must be
                // a rewarded a_2 and second a Reward.
                default: {
                    final com.yandex.mobile.ads.rewarded.a_2 ad2     = (com.yandex.mobile.ads.rewarded.a_2)      first;
                    final Reward reward = (Reward) second;
                    com.yandex.mobile.ads.rewarded.a_2.f(ad2, reward);
                    return;
                }
            }
        } catch (Throwable t) {
            throw t;
        }
    }
}
