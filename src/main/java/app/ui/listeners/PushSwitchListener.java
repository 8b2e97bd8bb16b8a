package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CompoundButton;

import actions.UnsubscribeAction;

import callbacks.UnsubscribeAllAction;

import collections.CollectionsKt;
import collections.EmptySet;

import app.common.CommonExtensionsKt;

import cyber.ru.App;
import cyber.ru.activities.NotificationActivity;

import app.entity.SubscribeEntity;
import app.entity.UnsubscribeAllEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle;
import io.reactivex.internal.operators.observable.r_2;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import logging.Logger;

import presenter.ConsumerAdapter;
import app.presenter.ConsumerFunctionWrapper;
import app.presenter.ConsumerMapWrapper;
import app.presenter.DismissHandler;
import app.presenter.EntityToModelMapper4;
import app.presenter.NetworkErrorHandler4;
import presenter.RatingPresenter;
import presenter.UnsubscribeErrorHandler;
import presenter.UnsubscribeResultHandler;

import reflect.KProperty;

import app.utils.Intrinsics;
import utils.LifecycleBinder;

/**
 * Handles the push switch. It subscribes or unsubscribes this device token on the server, saves
 * the switch state, then syncs every notification switch.
 */
public final class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final String token;
    public final NotificationActivity activity;
    public final SharedPreferences preferences;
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
        // Without a token no request is sent and nothing is saved; a NullPointerException is
        // recorded and logged. The switch sync at the end still runs.
        if (str != null) {
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "preferences");
            App app = App.instance;
            // The analytics value and the branch below read the switch from the binding, not the
            // callback argument.
            App.Companion.getInstance2().getAnalyticsTracker().setUserProperty(2, "push_state", String.valueOf(notificationActivity.getBinding10().pushSwitch.isChecked()));
            if (notificationActivity.getBinding10().pushSwitch.isChecked()) {
                ArrayList arrayList = new ArrayList();
                // A null stored set is replaced with an empty one, so the isEmpty checks and loops
                // below never see null.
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
                // Team and player ids are merged into one favTeams list, teams first, but the
                // order inside each set is not fixed. For example, teams {"12"} and players {"7"}
                // give [12, 7]. Any stored string that is not an int makes parseInt throw, and
                // then no request is sent.
                if (!stringSet.isEmpty()) {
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
                SubscribeEntity subscribeEntity = new SubscribeEntity(null);
                subscribeEntity.setFavTeams(arrayList);
                // Series ids are sent as events, separately from favTeams.
                ArrayList<Integer> arrayList4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stringSet3, 10));
                for (String str2 : (Iterable<String>) stringSet3) {
                    arrayList4.add(Integer.valueOf(Integer.parseInt(str2)));
                }
                subscribeEntity.setEvents(arrayList4);
                subscribeEntity.setToken(str);
                Observable observable = ratingPresenter.api.service.subscribe(subscribeEntity);
                UnsubscribeAction unsubscribeAction = new UnsubscribeAction(9, ratingPresenter);
                Functions.h_2 emptyConsumer = Functions.d_3;
                // UnsubscribeAction is attached as the dispose action and emptyConsumer as the
                // subscribe hook. The chain is bound to ratingPresenter.provider.
                Observable scheduled = LifecycleBinder.bind(new ObservableDoOnLifecycle<>(observable, emptyConsumer, unsubscribeAction),
                        ratingPresenter.provider).g(Schedulers.b).e(AndroidSchedulers.mainThread());
                DismissHandler dismissHandler = new DismissHandler(ratingPresenter);
                ConsumerFunctionWrapper consumerFunctionWrapper = new ConsumerFunctionWrapper(dismissHandler, 1);
                NetworkErrorHandler4 networkErrorHandler = new NetworkErrorHandler4(ratingPresenter);
                scheduled.subscribe(consumerFunctionWrapper, new ConsumerAdapter(networkErrorHandler, 6));
            } else {
                // Turning push off sends only the token in a single unsubscribeAll call, whatever
                // teams, players or series are stored.
                UnsubscribeAllEntity unsubscribeAllEntity = new UnsubscribeAllEntity(0);
                unsubscribeAllEntity.setToken(str);
                Observable observable = ratingPresenter.api.service.unsubscribeAll(unsubscribeAllEntity);
                EntityToModelMapper4 entityToModelMapper = new EntityToModelMapper4(ratingPresenter);
                ConsumerMapWrapper consumerMapWrapper = new ConsumerMapWrapper(entityToModelMapper, 3);
                r_2 mapped = new r_2<>(observable, consumerMapWrapper);
                UnsubscribeAllAction unsubscribeAllAction = new UnsubscribeAllAction(9, ratingPresenter);
                Functions.h_2 emptyConsumer = Functions.d_3;
                Observable scheduled = LifecycleBinder.bind(new ObservableDoOnLifecycle<>(mapped, emptyConsumer, unsubscribeAllAction),
                        ratingPresenter.provider).g(Schedulers.b).e(AndroidSchedulers.mainThread());
                UnsubscribeResultHandler unsubscribeResultHandler = new UnsubscribeResultHandler(ratingPresenter);
                ConsumerAdapter consumerAdapter = new ConsumerAdapter(unsubscribeResultHandler, 7);
                UnsubscribeErrorHandler unsubscribeErrorHandler = new UnsubscribeErrorHandler(ratingPresenter);
                scheduled.subscribe(consumerAdapter, new ConsumerMapWrapper(unsubscribeErrorHandler, 4));
            }
            // The saved value is the switch state, not the server's result.
            boolean checked = notificationActivity.getBinding10().pushSwitch.isChecked();
            notificationActivity.subscribePref.setValue(NotificationActivity.properties[2], checked);
        } else {
            NullPointerException exception = new NullPointerException("token is null");
            CommonExtensionsKt.recordException(exception);
            Logger.Channel channel = Logger.DEFAULT;
            channel.tag("AppError");
            channel.log("Failed to complete token refresh: " + Log.getStackTraceString(exception));
        }
        // The same rule as the participate switch, over all six events and allSwitches. If all are
        // on or all are off, every switch follows the push switch. If they are mixed, all are
        // cleared only when push is off.
        if (notificationActivity.settings.isFirstEventEnabled() && notificationActivity.settings.isSecondEventEnabled()
                && notificationActivity.settings.isThirdEventEnabled() && notificationActivity.settings.isFourthEventEnabled()
                && notificationActivity.settings.isFifthEventEnabled() && notificationActivity.settings.isSixthEventEnabled()) {
            NotificationActivity.setAllChecked(notificationActivity.allSwitches, notificationActivity.getBinding10().pushSwitch.isChecked());
        } else if (!notificationActivity.settings.isFirstEventEnabled() && !notificationActivity.settings.isSecondEventEnabled()
                && !notificationActivity.settings.isThirdEventEnabled() && !notificationActivity.settings.isFourthEventEnabled()
                && !notificationActivity.settings.isFifthEventEnabled() && !notificationActivity.settings.isSixthEventEnabled()) {
            NotificationActivity.setAllChecked(notificationActivity.allSwitches, notificationActivity.getBinding10().pushSwitch.isChecked());
        } else if (!notificationActivity.settings.isFirstEventEnabled() && !notificationActivity.settings.isSecondEventEnabled()
                && !notificationActivity.settings.isThirdEventEnabled() && !notificationActivity.settings.isFourthEventEnabled()
                && !notificationActivity.settings.isFifthEventEnabled() && !notificationActivity.settings.isSixthEventEnabled()) {
            notificationActivity.updateSwitchStates();
        } else if (!notificationActivity.getBinding10().pushSwitch.isChecked()) {
            NotificationActivity.setAllChecked(notificationActivity.allSwitches, false);
        }
    }
}
