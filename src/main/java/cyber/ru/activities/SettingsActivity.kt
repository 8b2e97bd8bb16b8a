/*
 * Sets up the settings screen: it puts a SettingsFragment into ltContainer, sets a toolbar with
 * the settings title and a back arrow that calls onBackPressed, and uses the day and night themes
 * given by the overrides.
 */
package cyber.ru.activities

import android.os.Bundle
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.App
import app.ui.binding.ActivitySettingsBinding
import app.analytics.Route
import app.ui.SettingsFragment
import ru.cyber.R

class SettingsActivity : ThemedActivity(R.layout.activity_settings) {
    private val binding by viewBinding(ActivitySettingsBinding::bind)

    override fun getNightTheme(): Int = R.style.SettingsTheme_Night

    override fun getDayTheme(): Int = R.style.SettingsTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        replaceFragment(R.id.ltContainer, SettingsFragment())
        binding.layoutToolbar.toolbar.title = getString(R.string.settings)
        binding.layoutToolbar.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()

        // The screen is logged in onResume, so each return to this screen is counted, not only its
        // creation.
        App.instance.analyticsTracker.logScreen(this, Route.SETTINGS.value)
    }
}
