package id

import android.content.SharedPreferences

/**
 * Reads a string set preference. The stored set is copied, since the one SharedPreferences returns
 * must not be modified; an absent key gives the default.
 */
object SetSerializer : (SharedPreferences, String, Set<String>) -> Set<String> {

    val instance: SetSerializer get() = this

    override fun invoke(preferences: SharedPreferences, key: String, default: Set<String>): Set<String> {
        return preferences.getStringSet(key, null)?.toHashSet() ?: default
    }
}
