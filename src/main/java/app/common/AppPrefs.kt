package app.common

import android.content.Context
import androidx.preference.PreferenceManager
import cyber.ru.App
import ru.cyber.R

class AppPrefs
  (private val context: App) {
  // The user is kept in its own private file, apart from app.xml and the default preferences.
  private val userPrefs = context.getSharedPreferences("user.xml", Context.MODE_PRIVATE)

  val baseUrl: String
    get() {
      // The stored "url" setting, when there is one, names the server.
      appPrefs.getString("url", null)?.let { return it }
      // Every check tests the literal "ru", so otherwise this returns base_url_ru.
      return if ("ru".contains("ru") || "ru".contains("az")
        || "ru".contains("be")
        || "ru".contains("kk")
        || "ru".contains("ky")
        || "ru".contains("uk"))
        context.getString(R.string.base_url_ru)
      else
        context.getString(R.string.base_url_en)
    }

  val user: String?
    get() {
      // Null until setUser has been called.
      return userPrefs.getString("user", null)
    }

  val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)

  val appPrefs = context.getSharedPreferences("app.xml", Context.MODE_PRIVATE)

  fun setUser(user: String?) {
    userPrefs.edit().putString("user", user).apply()
  }

}
