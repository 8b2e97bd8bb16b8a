package tournament

import android.content.SharedPreferences
import cyber.ru.App

/**
 * The games list's flags (which one-time hints were shown) live in the app's own preferences
 * file (app.xml, AppPrefs.appPrefs).
 */
object AppPreferences {
    val prefs: SharedPreferences
        get() = App.instance.preferences.appPrefs
}
