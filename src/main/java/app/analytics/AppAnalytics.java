/*
 * Reports each analytics call to two backends: it writes a Timber debug line, sends an AppMetrica
 * event through YandexMetrica with the data in a map, then passes the data to the Firebase
 * instance held in firebase. Events, screen views and user properties each follow this order, but
 * Firebase gets its keys in a different form than Yandex.
 */
package app.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

import timber.log.Timber;

public final class AppAnalytics {
    public FirebaseAnalytics firebase;

    public AppAnalytics(FirebaseAnalytics firebase) {
        this.firebase = firebase;
    }

    public final void logEvent(String name, String value, String screenName) {
        Timber.Forest tree = Timber.Forest;
        // Timber's tag applies only to the next log call, so it is set right before each d call.
        tree.tag("AppAnalytics");
        tree.d("Event %s %s %s", name, value, screenName);
        HashMap<String, Object> data = new HashMap<>();
        data.put("event_name", name);
        data.put("event_value", value);
        data.put("screen_name", screenName);
        YandexMetrica.reportEvent("Event", data);
        Bundle bundle = new Bundle();
        bundle.putString("event_value", value);
        bundle.putString("screen_name", screenName);
        try {
            // Slashes become underscores only in the Firebase name, e.g. "profile/auth" is logged
            // to Firebase as "profile_auth" while Yandex still gets "profile/auth" in event_name;
            // if replace throws, the name goes on unchanged.
            name = name.replace("/", "_");
        } catch (Throwable ignored) {
        }
        firebase.logEvent(name, bundle);
    }

    public final void logScreen(Activity activity, String screenName) {
        Timber.Forest tree = Timber.Forest;
        tree.tag("AppAnalytics");
        tree.d("Screen %s", screenName);
        HashMap<String, Object> data = new HashMap<>();
        data.put("screen_name", screenName);
        YandexMetrica.reportEvent("ScreenView", data);
        firebase.setCurrentScreen(activity, screenName, null);
    }

    public final void setUserProperty(int position, String name, String value) {
        Timber.Forest tree = Timber.Forest;
        tree.tag("AppAnalytics");
        tree.d("GA Property %d %s", position, value);
        // Tagged again because the earlier tag was used up by the first d call.
        tree.tag("AppAnalytics");
        tree.d("YA Property %s %s", name, value);
        HashMap<String, Object> data = new HashMap<>();
        data.put("property_name", name);
        data.put("property_value", value);
        YandexMetrica.reportEvent("UserProperty", data);
        // Firebase keys the property by position alone, e.g. position 2 is set as property "2";
        // the name reaches only Yandex.
        String propertyName = String.valueOf(position);
        firebase.setUserProperty(propertyName, value);
    }

}
