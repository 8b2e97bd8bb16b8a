/*
 * Lists screen routes, each carrying a slash-separated path string in value, grouped by section
 * such as profile, settings and favorites.
 */
package app.analytics;

public enum Route {

    PROFILE("profile"),
    PROFILE_AUTH("profile/auth"),
    PROFILE_AUTH_EMAIL("profile/auth/email"),
    PROFILE_REG("profile/reg"),
    PROFILE_PASSWORD_RESET("profile/password_reset"),
    PROFILE_NOTIFICATION_SETTINGS("profile/settings/notification"),
    PROFILE_SETTINGS_EXIT("profile/settings/exit"),

    GAME_LIST("match/list"),
    FEED_LIST("feed/list"),
    STREAMS_LIST("streams/list"),

    SETTINGS("settings"),
    SETTINGS_FEEDBACK("settings/feedback"),
    SETTINGS_APPS("settings/apps"),
    SETTINGS_LANGUAGE("settings/language"),

    FAVORITES_TEAMS("favorites/teams"),
    FAVORITES_PLAYERS("favorites/players"),
    FAVORITES_TOURNAMENTS("favorites/tournaments"),

    /**
     * The path is free text and need not match the constant's name, as here.
     */
    ONBOARDING_AUTH("tour/3"),

    PRO_CIRCUIT("pro_circuit");

    public final String value;

    Route(String value) {
        this.value = value;
    }
}
