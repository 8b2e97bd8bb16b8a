/*
 * Shows the crash screen. It reads the crash library's config from the launching intent, or
 * finishes at once when there is none. Otherwise it titles the toolbar and wires three buttons:
 * close the app, open the feedback screen, or restart, with close and restart both given that
 * config.
 */
package cyber.ru.activities

import android.content.Intent
import cyber.ru.feedback.FeedbackActivity
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.databinding.ActivityErrorBinding
import ru.cyber.R
import cat.ereza.customactivityoncrash.CustomActivityOnCrash as CrashReportSender

class ErrorActivity : ThemedActivity(R.layout.activity_error) {

    private val binding by viewBinding(ActivityErrorBinding::bind)

    override fun getNightTheme(): Int = R.style.SettingsTheme_Night
    override fun getDayTheme(): Int = R.style.SettingsTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Close and restart need this config, so without it the screen ends before any button is
        // bound.
        val errorReport = CustomActivityOnCrash.getConfigFromIntent(this.intent) ?: run {
            finish()
            return
        }

        (binding.toolbar.secondaryView as Toolbar).run {
            title = getString(R.string.app_full_name)
        }

        binding.btnClose.setOnClickListener { CrashReportSender.closeApplication(this, errorReport) }
        binding.btnFeedback.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }
        binding.btnRestart.setOnClickListener { CrashReportSender.restartApplication(this, errorReport) }
    }
}
