// Stand-in for Yandex Metrica (com.yandex.android:mobmetricalib), which no registry here serves.
// A plain stand-in, not the SDK: nothing leaves the device. What the app reports is kept in memory,
// where tests can read it. Only the members the app calls, plus read-back for tests, are here.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class YandexMetrica {
    /** One reported event: its name and its attributes (a copy; empty when none were given). */
    public static final class ReportedEvent {
        public final String name;
        public final Map<String, Object> attributes;
        /** The JSON text given to reportEvent(String, String), else null. */
        public final String json;

        ReportedEvent(String name, Map<String, Object> attributes, String json) {
            this.name = name;
            this.attributes = attributes;
            this.json = json;
        }

        @Override
        public String toString() {
            return "ReportedEvent{" + name + ", " + (json != null ? json : attributes) + "}";
        }
    }

    /** One reported error: its message and throwable. */
    public static final class ReportedError {
        public final String message;
        public final Throwable error;

        ReportedError(String message, Throwable error) {
            this.message = message;
            this.error = error;
        }
    }

    private static final List<ReportedEvent> EVENTS = new ArrayList<>();
    private static final List<ReportedError> ERRORS = new ArrayList<>();
    private static YandexMetricaConfig config;
    private static boolean activityAutoTracking;
    private static String userProfileId;

    private YandexMetrica() {
    }

    public static synchronized void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    public static synchronized void enableActivityAutoTracking(Application application) {
        activityAutoTracking = true;
    }

    public static void reportEvent(String eventName) {
        record(new ReportedEvent(eventName, Collections.emptyMap(), null));
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Map<String, Object> copy = attributes == null
                ? Collections.emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
        record(new ReportedEvent(eventName, copy, null));
    }

    public static void reportEvent(String eventName, String jsonValue) {
        record(new ReportedEvent(eventName, Collections.emptyMap(), jsonValue));
    }

    public static synchronized void reportError(String message, Throwable error) {
        ERRORS.add(new ReportedError(message, error));
    }

    public static synchronized void setUserProfileID(String profileId) {
        userProfileId = profileId;
    }

    private static synchronized void record(ReportedEvent event) {
        EVENTS.add(event);
    }

    // ---- Stand-in only: read-back for tests ----

    /** The events reported so far, oldest first. */
    public static synchronized List<ReportedEvent> getReportedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(EVENTS));
    }

    /** The events reported so far under this name, oldest first. */
    public static synchronized List<ReportedEvent> getReportedEvents(String eventName) {
        List<ReportedEvent> found = new ArrayList<>();
        for (ReportedEvent event : EVENTS) {
            if (event.name != null && event.name.equals(eventName)) {
                found.add(event);
            }
        }
        return Collections.unmodifiableList(found);
    }

    public static synchronized List<ReportedError> getReportedErrors() {
        return Collections.unmodifiableList(new ArrayList<>(ERRORS));
    }

    /** The config given to activate, or null before it. */
    public static synchronized YandexMetricaConfig getActivatedConfig() {
        return config;
    }

    public static synchronized boolean isActivityAutoTrackingEnabled() {
        return activityAutoTracking;
    }

    public static synchronized String getUserProfileID() {
        return userProfileId;
    }

    /** Forgets everything reported and the activation, as in a fresh process. */
    public static synchronized void reset() {
        EVENTS.clear();
        ERRORS.clear();
        config = null;
        activityAutoTracking = false;
        userProfileId = null;
    }
}
