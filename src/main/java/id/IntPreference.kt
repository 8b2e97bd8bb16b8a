package id

import android.content.SharedPreferences
import cyber.ru.App
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept under [key] in the app's default SharedPreferences (App.preferences.defaultPrefs,
 * where App also reads "nightMode" and the push service "sentTokenToServer"). [serializer] reads
 * the stored value, or [default] when there is none; [encoder] writes it. Each write is applied at
 * once, so the next read sees it. Despite the name it holds any type: IntPreferenceFactory builds
 * the Boolean and Int ones, SetSerializer and StringSerializer a Set<String>.
 */
class IntPreference<T>(
    val key: String,
    val default: T,
    val serializer: (SharedPreferences, String, T) -> T,
    val encoder: (SharedPreferences.Editor, String, T) -> SharedPreferences.Editor,
) : ReadWriteProperty<Any?, T> {

    /** Resolved on first use, so a delegate may be built before the Application has started. */
    val sharedPreferences: Lazy<SharedPreferences> = lazy { App.instance.preferences.defaultPrefs }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return serializer(sharedPreferences.value, key, default)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        encoder(sharedPreferences.value.edit(), key, value).apply()
    }
}
