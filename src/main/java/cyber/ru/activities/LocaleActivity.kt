/*
 * Lets the user pick the app language with two radio buttons and returns RESULT_OK to the caller
 * on back. onCreate reads the stored language, checks Russian for ru, az, be, kk, ky or uk and
 * English for anything else. It then hands a LocaleChangeListener the activity and a shared reload
 * flag, which react to later checks.
 */
package cyber.ru.activities

import app.analytics.Route
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.preference.PreferenceManager
import app.ui.listeners.LocaleChangeListener
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.databinding.ActivityLocaleBinding
import kotlin.jvm.internal.Ref
import id.IntPreferenceFactory
import ru.cyber.R

class LocaleActivity : ThemedActivity(R.layout.activity_locale) {
    override fun getDayTheme() = R.style.SettingsTheme
    override fun getNightTheme() = R.style.SettingsTheme_Night
    private val binding by viewBinding(ActivityLocaleBinding::bind)
    private var language = "en"
    /**
     * Stored through IntPreferenceFactory under the key recreate; read once in onCreate to seed
     * the reload flag.
     */
    var recreate: Boolean by IntPreferenceFactory.booleanPreference("recreate", false)

    override fun getId(): String = Route.SETTINGS_LANGUAGE.value

    override fun onBackPressed() {
        // The result is set before super so the caller receives it when the activity finishes.
        setResult(RESULT_OK, Intent(this, MainActivity::class.java))
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.toolbar.title = getString(R.string.locale)
        binding.toolbar.toolbar.run {
            navigationIcon = ContextCompat.getDrawable(this@LocaleActivity, R.drawable.ic_arrow_back_white)
            setNavigationOnClickListener { onBackPressed() }
        }
        // The stored choice overwrites the default; with none, the app's Russian is checked below.
        language = PreferenceManager.getDefaultSharedPreferences(this).getString("Locale.Helper.Selected.Language", "ru")!!
        val rbStates = ContextCompat.getColorStateList(this, R.color.rb_color_selector)
        CompoundButtonCompat.setButtonTintList(binding.rbRussia, rbStates)
        CompoundButtonCompat.setButtonTintList(binding.rbEnglish, rbStates)
        // Matching is by substring, so a stored value such as ru_RU also selects Russian.
        if (language.contains("ru") || language.contains("az") ||
            language.contains("be") || language.contains("kk") ||
            language.contains("ky") || language.contains("uk")) {
            binding.rgLocale.check(R.id.rbRussia)
        } else {
            binding.rgLocale.check(R.id.rbEnglish)
        }
        // A mutable holder shared with the listener: null when recreate is true and false
        // otherwise.
        val isReload = Ref.ObjectRef<Boolean?>()
        isReload.element = if (recreate) {
            null
        } else {
            recreate
        }
        binding.rgLocale.setOnCheckedChangeListener(LocaleChangeListener(isReload, this))
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }
}
