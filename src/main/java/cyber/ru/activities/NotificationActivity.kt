/*
 * Edits push-notification preferences held in a TypesModel of boolean flags. onCreate restores
 * that model from the "gsettings" JSON preference. When the "subscribe" preference is true, it
 * checks the switch for each set flag and then derives the group switches from the flags.
 * Listeners are attached only after that. Back navigation writes the model back as JSON and starts
 * RegistrationIntentService.
 */
package cyber.ru.activities

import app.model.ResultModel
import app.model.TypesModel
import app.model.breakingNews
import app.model.hockeyMatchEnd
import app.model.hockeyMatchStart
import app.model.matchEnd
import app.model.matchStart
import app.model.video
import af.NotificationView
import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import cyber.ru.gcm.RegistrationIntentService
import app.ui.binding.ActivityNotificationBinding
import app.presenter.RatingPresenter
import id.IntPreference
import id.IntPreferenceFactory
import app.rx.ReactiveFactory
import app.ui.listeners.NotificationSwitchListener
import app.ui.listeners.NotificationToggleListener
import app.ui.listeners.PushSwitchListener
import app.ui.listeners.SettingsToggleListener
import ru.cyber.R
import kotlin.reflect.KProperty

class NotificationActivity :
    ThemedActivity(R.layout.activity_notification),
    NotificationView {

    /**
     * Binds the first child of the window's content view.
     */
    val binding: ActivityNotificationBinding by viewBinding { activity ->
        ActivityNotificationBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    var nightThemeRes: Int = R.style.SettingsTheme_Night
    var dayThemeRes: Int = R.style.SettingsTheme
    /**
     * Holds the defaults until onCreate replaces it with the stored JSON, when there is any.
     */
    @JvmField var settings: TypesModel = TypesModel()
    @JvmField
    var allSwitches = ArrayList<SwitchCompat>()
    @JvmField
    var eventSwitches = ArrayList<SwitchCompat>()
    /**
     * Boolean preference "subscribe", true when never stored; subscribe reads and writes it
     * through this delegate.
     */
    private val subscribePref: IntPreference<Boolean> = IntPreferenceFactory.create("subscribe", true)
    var subscribe by subscribePref

    override fun toggleAllSwitch() {
        toggleMainSwitch()
    }

    companion object {
        /**
         * The activity's delegated properties, binding and subscribe, in declaration order. The
         * Java switch listeners read it.
         */
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(NotificationActivity::binding, NotificationActivity::subscribe)

        /**
         * Sets every switch in the list; a switch with a listener attached reports each change to
         * it.
         */
        @JvmStatic
        fun setAllChecked(switches: ArrayList<SwitchCompat>, checked: Boolean) {
            for (sw in switches) {
                sw.isChecked = checked
            }
        }
    }

    override fun reloadSettings() {
        toggleMainSwitch()
        showInnerError()
    }

    override fun getDayTheme(): Int = dayThemeRes

    override fun getNightTheme(): Int = nightThemeRes

    /**
     * Returns null both when the key is absent and when no string is stored under it.
     */
    fun getGsettings(): String? {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        return if (preferences.contains("gsettings")) {
            preferences.getString("gsettings", null)
        } else {
            null
        }
    }

    /**
     * scMatch follows the four match flags; scAll also includes video and breakingNews. With only
     * video set, scMatch becomes unchecked and scAll checked.
     */
    fun updateSwitchStates() {
        binding.scMatch.isChecked =
            settings.hockeyMatchStart || settings.hockeyMatchEnd || settings.matchEnd || settings.matchStart
        binding.scAll.isChecked =
            settings.hockeyMatchStart || settings.hockeyMatchEnd || settings.matchEnd || settings.matchStart || settings.video || settings.breakingNews
    }

    fun toggleMainSwitch() {
        // Inverts the main switch; once onCreate has attached PushSwitchListener, this change
        // reaches it too.
        binding.scAll.isChecked = !binding.scAll.isChecked
    }

    override fun onToggleRequested() {
        toggleMainSwitch()
    }

    /**
     * Saves the current flags as JSON under "gsettings", then starts RegistrationIntentService,
     * after the back navigation has been passed on.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val json = Gson().toJson(settings, TypesModel::class.java)
        val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
        if (json != null) {
            editor.putString("gsettings", json)
        } else {
            editor.remove("gsettings")
        }
        editor.apply()
        RegistrationIntentService.Starter.start(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventSwitches = arrayListOf(binding.scStartMatch, binding.scStartMap, binding.scEndMap, binding.scEndMatch)
        allSwitches = arrayListOf(binding.scImportant, binding.scStream, binding.scMatch, binding.scStartMatch, binding.scStartMap, binding.scEndMap, binding.scEndMatch)
        (binding.toolbar.secondaryView as Toolbar).title = getString(R.string.notification)
        (binding.toolbar.secondaryView as Toolbar).navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white)
        (binding.toolbar.secondaryView as Toolbar).setNavigationOnClickListener { onBackPressed() }
        val presenter = RatingPresenter(ReactiveFactory(15), this)
        presenter.view = this
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val token = prefs.getString("token", null)
        // The stored JSON replaces the whole model, so flags it lacks take TypesModel's values
        // from Gson.
        if (getGsettings() != null) {
            settings = Gson().fromJson(getGsettings(), TypesModel::class.java)
        }
        // When unsubscribed, no switch is checked here and each keeps its layout state, though
        // settings is still loaded.
        if (subscribe) {
            binding.scAll.isChecked = true
            if (settings.breakingNews) {
                binding.scImportant.isChecked = true
            }
            // hockeyMatchEnd drives scEndMap and hockeyMatchStart drives scStartMap, while
            // matchEnd and matchStart drive the match switches.
            if (settings.hockeyMatchEnd) {
                binding.scEndMap.isChecked = true
            }
            if (settings.matchEnd) {
                binding.scEndMatch.isChecked = true
            }
            if (settings.hockeyMatchStart) {
                binding.scStartMap.isChecked = true
            }
            if (settings.matchStart) {
                binding.scStartMatch.isChecked = true
            }
            if (settings.video) {
                binding.scStream.isChecked = true
            }
            // May clear the scAll just checked above. With every flag false, scAll and scMatch end
            // unchecked.
            updateSwitchStates()
        }
        // Listeners are attached after the restore, so restoring the checked states above does not
        // call them.
        binding.scStartMatch.setOnCheckedChangeListener(NotificationToggleListener(this, 0))
        binding.scStartMap.setOnCheckedChangeListener(SettingsToggleListener(0, this))
        binding.scEndMatch.setOnCheckedChangeListener(NotificationSwitchListener(this, 0))
        binding.scEndMap.setOnCheckedChangeListener(NotificationToggleListener(this, 1))
        binding.scStream.setOnCheckedChangeListener(SettingsToggleListener(1, this))
        binding.scImportant.setOnCheckedChangeListener(NotificationSwitchListener(this, 1))
        binding.scMatch.setOnCheckedChangeListener(NotificationToggleListener(this, 2))
        // The stored "token" may be null here and is passed on as is.
        binding.scAll.setOnCheckedChangeListener(PushSwitchListener(token, this, prefs, presenter))
    }

    override fun onModelUpdated(model: ResultModel) {}

    override fun onEmpty() {}
}
