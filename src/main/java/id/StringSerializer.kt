package id

import android.content.SharedPreferences

/** Writes a string set preference (the counterpart of SetSerializer). */
object StringSerializer : (SharedPreferences.Editor, String, Set<String>) -> SharedPreferences.Editor {

    val instance: StringSerializer get() = this

    override fun invoke(editor: SharedPreferences.Editor, key: String, value: Set<String>): SharedPreferences.Editor {
        return editor.putStringSet(key, value)
    }
}
