/*
 * Reacts to the master push switch, scAll, on NotificationActivity by syncing the push
 * subscription with the server and then aligning every notification switch. With a token it
 * records the switch state as a user property and then sends one of two requests. One is a
 * subscribe request built from the team, player and series ids stored in SharedPreferences; the
 * other is an unsubscribe-all request. It then passes the state to the activity. Both requests run
 * on the io scheduler, deliver on the main thread, are bound to the presenter's lifecycle provider
 * and pass results and errors to presenter-bound handlers. Without a token nothing is sent, and
 * the failure is recorded and logged. The alignment of all switches at the end runs in both cases.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CompoundButton;

import app.calendar3.UnsubscribeAction;


import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;
import kotlin.collections.EmptySet;

import app.common.CommonExtensionsKtKt;

import cyber.ru.App;
import cyber.ru.activities.NotificationActivity;

import app.entity.SubscribeEntity;
import app.entity.UnsubscribeAllEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import logging.Logger2;

import app.ui.RxAdapter;
import app.presenter.DismissHandler;
import app.presenter.EntityToModelMapper4;
import app.presenter.NetworkErrorHandler4;
import app.presenter.RatingPresenter;
import app.presenter.UnsubscribeErrorHandler;
import app.presenter.UnsubscribeResultHandler;


import kotlin.jvm.internal.Intrinsics;
import com.trello.rxlifecycle2.kotlin.RxlifecycleKt;

public final class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The push token captured at construction; a null value is handled inside onCheckedChanged,
     * not here.
     */
    public final String token;
    public final NotificationActivity activity;
    /**
     * Source of the stored teams, players and series id sets.
     */
    public final SharedPreferences preferences;
    /**
     * Supplies the API, the lifecycle provider and the target of every result and error handler.
     */
    public final RatingPresenter presenter;

    public PushSwitchListener(String str, NotificationActivity notificationActivity, SharedPreferences sharedPreferences, RatingPresenter ratingPresenter) {
        this.token = str;
        this.activity = notificationActivity;
        this.preferences = sharedPreferences;
        this.presenter = ratingPresenter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        String str = this.token;
        NotificationActivity notificationActivity = this.activity;
        SharedPreferences sharedPreferences = this.preferences;
        RatingPresenter ratingPresenter = this.presenter;

        KProperty[] kPropertyArr = NotificationActivity.properties;

        Intrinsics.checkNotNullParameter(notificationActivity, "this$0");
        Intrinsics.checkNotNullParameter(ratingPresenter, "$presenter");
        if (str != null) {
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "preferences");
            App app = App.instance;
            // String.valueOf turns the switch state into the text true or false for the property.
            App.instance.getAnalyticsTracker().setUserProperty(2, "push_state", String.valueOf(notificationActivity.getBinding().scAll.isChecked()));
            // The choice follows scAll's current state, not the callback value z; the two agree
            // only while this listener is attached to scAll.
            if (notificationActivity.getBinding().scAll.isChecked()) {
                ArrayList arrayList = new ArrayList();
                // Each read falls back to an empty LinkedHashSet when the key is missing, and the
                // null checks below map a null result to EmptySet, so the loops never iterate
                // null.
                Set stringSet = sharedPreferences.getStringSet("teams", new LinkedHashSet());
                if (stringSet == null) {
                    stringSet = EmptySet.INSTANCE;
                }
                Set stringSet2 = sharedPreferences.getStringSet("players", new LinkedHashSet());
                if (stringSet2 == null) {
                    stringSet2 = EmptySet.INSTANCE;
                }
                Iterable stringSet3 = sharedPreferences.getStringSet("series", new LinkedHashSet());
                if (stringSet3 == null) {
                    stringSet3 = EmptySet.INSTANCE;
                }
                // Team and player ids are merged into one list, teams first; example: teams {"5"}
                // and players {"12"} give favTeams [5, 12]. A string that is not an int makes
                // Integer.parseInt throw NumberFormatException out of this method.
                if (!stringSet.isEmpty()) {
                    // collectionSizeOrDefault returns the set's own size because a Set is a
                    // Collection; the 10 applies only to other iterables.
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(stringSet, 10));
                    Iterator it = stringSet.iterator();
                    while (it.hasNext()) {
                        arrayList2.add(Integer.valueOf(Integer.parseInt((String) it.next())));
                    }
                    arrayList.addAll(arrayList2);
                }
                if (!stringSet2.isEmpty()) {
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(stringSet2, 10));
                    Iterator it = stringSet2.iterator();
                    while (it.hasNext()) {
                        arrayList3.add(Integer.valueOf(Integer.parseInt((String) it.next())));
                    }
                    arrayList.addAll(arrayList3);
                }
                SubscribeEntity subscribeEntity = new SubscribeEntity();
                subscribeEntity.setFavTeams(arrayList);
                // Series ids become the events list, parsed the same way; the list is always set,
                // and is empty when no series are stored.
                ArrayList<Integer> arrayList4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stringSet3, 10));
                for (String str2 : (Iterable<String>) stringSet3) {
                    arrayList4.add(Integer.valueOf(Integer.parseInt(str2)));
                }
                subscribeEntity.setEvents(arrayList4);
                subscribeEntity.setToken(str);
                Observable observable = ratingPresenter.getApi().getApi().subscribe(subscribeEntity);
                UnsubscribeAction unsubscribeAction = new UnsubscribeAction(9, ratingPresenter);
                Consumer emptyConsumer = Functions.emptyConsumer();
                // ObservableDoOnLifecycle runs the UnsubscribeAction when the stream is disposed,
                // with an empty onSubscribe hook. bindToLifecycle disposes the stream through the
                // presenter's provider. subscribeOn moves the request onto the io scheduler, and
                // observeOn returns delivery to the main thread.
                Observable scheduled = RxlifecycleKt.bindToLifecycle(new ObservableDoOnLifecycle<>(observable, emptyConsumer, unsubscribeAction),
                        ratingPresenter.getProvider()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                DismissHandler dismissHandler = new DismissHandler(ratingPresenter);
                RxAdapter consumerFunctionWrapper = new RxAdapter(dismissHandler, 1);
                NetworkErrorHandler4 networkErrorHandler = new NetworkErrorHandler4(ratingPresenter);
                // Successes go to DismissHandler and errors to NetworkErrorHandler4, each wrapped
                // in RxAdapter with its own selector value.
                scheduled.subscribe(consumerFunctionWrapper, new RxAdapter(networkErrorHandler, 6));
            } else {
                UnsubscribeAllEntity unsubscribeAllEntity = new UnsubscribeAllEntity();
                unsubscribeAllEntity.setToken(str);
                Observable observable = ratingPresenter.getApi().getApi().unsubscribeAll(unsubscribeAllEntity);
                EntityToModelMapper4 entityToModelMapper = new EntityToModelMapper4(ratingPresenter);
                RxAdapter consumerMapWrapper = new RxAdapter(entityToModelMapper, 3);
                // The unsubscribe response is first mapped through EntityToModelMapper4, then
                // wired with the same dispose action, lifecycle binding and threading as the
                // subscribe path.
                ObservableMap mapped = new ObservableMap<>(observable, consumerMapWrapper);
                UnsubscribeAction unsubscribeAllAction = new UnsubscribeAction(9, ratingPresenter);
                Consumer emptyConsumer = Functions.emptyConsumer();
                Observable scheduled = RxlifecycleKt.bindToLifecycle(new ObservableDoOnLifecycle<>(mapped, emptyConsumer, unsubscribeAllAction),
                        ratingPresenter.getProvider()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                UnsubscribeResultHandler unsubscribeResultHandler = new UnsubscribeResultHandler(ratingPresenter);
                RxAdapter consumerAdapter = new RxAdapter(unsubscribeResultHandler, 7);
                UnsubscribeErrorHandler unsubscribeErrorHandler = new UnsubscribeErrorHandler(ratingPresenter);
                // Mapped results go to UnsubscribeResultHandler and errors go to
                // UnsubscribeErrorHandler.
                scheduled.subscribe(consumerAdapter, new RxAdapter(unsubscribeErrorHandler, 4));
            }
            // Passed to setSubscribe as soon as the request has been started, before any response
            // arrives.
            boolean checked = notificationActivity.getBinding().scAll.isChecked();
            notificationActivity.setSubscribe(checked);
        } else {
            // The exception is created only to be recorded and to supply a stack trace for the
            // log; it is never thrown, and neither a request nor setSubscribe follows.
            NullPointerException exception = new NullPointerException("token is null");
            CommonExtensionsKtKt.recordException(exception);
            Logger2.Tree channel = Logger2.tree;
            channel.tag("AppError");
            channel.log("Failed to complete token refresh: " + Log.getStackTraceString(exception));
        }
        // The same rule as the scMatch switch, over all six events and allSwitches. If all are
        // on or all are off, every switch follows the push switch. If they are mixed, all are
        // cleared only when push is off.
        if (notificationActivity.settings.getMatchStart() && notificationActivity.settings.getHockeyMatchEnd()
                && notificationActivity.settings.getHockeyMatchStart() && notificationActivity.settings.getMatchEnd()
                && notificationActivity.settings.getVideo() && notificationActivity.settings.getBreakingNews()) {
            NotificationActivity.setAllChecked(notificationActivity.allSwitches, notificationActivity.getBinding().scAll.isChecked());
        } else if (!notificationActivity.settings.getMatchStart() && !notificationActivity.settings.getHockeyMatchEnd()
                && !notificationActivity.settings.getHockeyMatchStart() && !notificationActivity.settings.getMatchEnd()
                && !notificationActivity.settings.getVideo() && !notificationActivity.settings.getBreakingNews()) {
            NotificationActivity.setAllChecked(notificationActivity.allSwitches, notificationActivity.getBinding().scAll.isChecked());
        } else if (!notificationActivity.settings.getMatchStart() && !notificationActivity.settings.getHockeyMatchEnd()
                && !notificationActivity.settings.getHockeyMatchStart() && !notificationActivity.settings.getMatchEnd()
                && !notificationActivity.settings.getVideo() && !notificationActivity.settings.getBreakingNews()) {
            notificationActivity.updateSwitchStates();
        } else if (!notificationActivity.getBinding().scAll.isChecked()) {
            // Example: matchStart and video on, the rest off, and push turned off gives every
            // switch in allSwitches unchecked; with push turned on, the switches keep their
            // states.
            NotificationActivity.setAllChecked(notificationActivity.allSwitches, false);
        }
    }
}
