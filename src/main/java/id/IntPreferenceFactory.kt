/*
 * Each entry point ends in booleanPreference or intPreference, which pair that type's
 * SharedPreferences getter with its Editor putter in one IntPreference; the Int ones take the
 * default first, the Boolean one the key first.
 */
package id

import android.content.SharedPreferences

/** Builds the Boolean and Int preference delegates, in the argument orders the callers use. */
object IntPreferenceFactory {

    fun create(key: String, default: Boolean): IntPreference<Boolean> = booleanPreference(key, default)

    /**
     * This differs from the Boolean create only in argument order, so create("k", 0) matches
     * neither overload.
     */
    fun create(default: Int, key: String): IntPreference<Int> = intPreference(default, key)

    fun createInt(default: Int, key: String): IntPreference<Int> = intPreference(default, key)

    operator fun invoke(default: Int, key: String): IntPreference<Int> = intPreference(default, key)

    fun booleanPreference(key: String, default: Boolean): IntPreference<Boolean> =
        IntPreference(key, default, SharedPreferences::getBoolean, SharedPreferences.Editor::putBoolean)

    fun intPreference(default: Int, key: String): IntPreference<Int> =
        IntPreference(key, default, SharedPreferences::getInt, SharedPreferences.Editor::putInt)
}
