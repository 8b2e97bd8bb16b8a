/*
 * Builds the settings screen: it binds the settings layout, sets icons on each row, and sends
 * navigation requests for notifications, feedback, apps and logout to the hosting LoginView. Other
 * rows open the store page, a share chooser, or update persistent preferences for night mode and
 * spoilers. The host is captured in onAttach and must be set before the click handlers in
 * onViewCreated can navigate.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.analytics.Route
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.App
import id.IntPreference
import id.IntPreferenceFactory
import id.SetSerializer
import id.StringSerializer
import app.ui.binding.SettingsBinding
import ru.cyber.R
import ui.feedback.LoginView
import java.util.HashSet

class SettingsFragment : BaseFragment(R.layout.fragment_settings) {

    private var settingsHost: LoginView? = null

    private val binding: SettingsBinding by viewBinding(SettingsBindingFactory)
    /**
     * Each preference property is delegated under the given key, so reads and writes go through
     * that stored entry.
     */
    private var nightModePref by IntPreferenceFactory.create("nightMode", false)
    private var newMatchCenterPref by IntPreferenceFactory.create(
        "newMatchCenter",
        false
    )
    private var spoilersPref by IntPreferenceFactory.create("spoilers", false)
    private var recreatePref by IntPreferenceFactory.create("recreate", false)
    /**
     * The spoiler list is a set of strings stored with a set serializer over string elements,
     * starting as an empty HashSet.
     */
    private var spoilersListPref by IntPreference(
        "spoilers_list",
        HashSet<String>(),
        SetSerializer,
        StringSerializer
    )

    /** Stores the recreate flag (SettingsToggleListener, the Java night-mode listener, sets it). */
    fun setRecreate(recreate: Boolean) {
        recreatePref = recreate
    }

    /** Stores the night-mode choice (SettingsToggleListener, the Java night-mode listener, sets it). */
    fun setNightMode(nightMode: Boolean) {
        nightModePref = nightMode
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the attaching context does not implement LoginView, and then the
        // navigation rows do nothing when clicked.
        settingsHost = context as? LoginView?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtNotification.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_bell_notification,
            0, R.drawable.ic_setting_arrow, 0
        )
        binding.txtNotification.setOnClickListener {
            settingsHost?.onNavigationRequested(Route.PROFILE_NOTIFICATION_SETTINGS)
        }

        binding.txtFeedback.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_support_setting,
            0, R.drawable.ic_setting_arrow, 0
        )
        binding.txtFeedback.setOnClickListener {
            settingsHost?.onNavigationRequested(Route.SETTINGS_FEEDBACK)
        }

        binding.txtRate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_app, 0, 0, 0)
        binding.txtRate.setOnClickListener {
            // The store URL is built from the running app's package name, so each build variant
            // opens its own listing.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=${view.context.packageName}")
            )
            startActivity(intent)
        }

        binding.txtApps.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_our_apps,
            0, R.drawable.ic_setting_arrow, 0
        )
        binding.txtApps.setOnClickListener {
            settingsHost?.onNavigationRequested(Route.SETTINGS_APPS)
        }

        binding.txtInvite.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_invite_friend,
            0, 0, 0
        )
        binding.txtInvite.setOnClickListener {
            val context = view.context
            // The chooser gets an empty title, and the share text is formatted with the package
            // name.
            val intent = Intent.createChooser(
                Intent(Intent.ACTION_SEND)
                    .putExtra(
                        Intent.EXTRA_TEXT,
                        context.getString(R.string.share_message, context.packageName)
                    )
                    .setType("text/plain"), ""
            )
            context.startActivity(intent)
        }

        // The logout row is shown only when a user is stored in the app preferences.
        binding.ltLogout.visibility = if (App.instance.preferences.user == null) View.GONE else View.VISIBLE
        binding.txtLogout.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_logout, 0, 0, 0)
        binding.txtLogout.setOnClickListener {
            settingsHost?.onNavigationRequested(
                Route.PROFILE_SETTINGS_EXIT
            )
        }

        binding.scNight.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_format_paint_black_24dp,
            0,
            0,
            0
        )
        // Setting the stored state before adding the listener avoids the listener firing for the
        // initial value.
        binding.scNight.isChecked = nightModePref
        binding.scNight.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked != nightModePref) {
                nightModePref = isChecked
                settingsHost?.onSettingsChosen(app.ui.Settings.NIGHT_MODE_CONTRAST)
            }
        }
        binding.scSpoilers.isChecked = spoilersPref
        binding.scSpoilers.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_spoiler_eye_themed,
            0,
            0,
            0
        )
        // Spoiler changes are written on every toggle and do not notify the host.
        binding.scSpoilers.setOnCheckedChangeListener { buttonView, isChecked ->
            spoilersPref = isChecked
        }

        binding.txtAppName.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.mipmap.ic_launcher,
            0,
            0
        )
        // The version text is formatted with a fixed string rather than read from the package.
        binding.txtVersion.text = getString(R.string.version, "3.6.3")
    }
}
