package app.ui

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import app.ui.binding.SettingsBinding
import ru.cyber.R

/**
 * Builds the settings binding from the fragment's view. The root must be a LinearLayout, and every
 * listed view must exist. They are checked in this fixed order and stop at the first miss.
 */
internal object SettingsBindingFactory : (Fragment) -> SettingsBinding {
    override fun invoke(fragment: Fragment): SettingsBinding {
        val view = fragment.requireView()
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.ltLogout
        val ltLogout = t4.b_2.x(R.id.ltLogout, view) as LinearLayout?
        if (ltLogout != null) {
            id = R.id.scMatchCenter
            // scMatchCenter must be present but is not kept in the binding. A layout without it
            // still fails here.
            if ((t4.b_2.x(R.id.scMatchCenter, view) as SwitchCompat?) != null) {
                id = R.id.scNight
                val scNight = t4.b_2.x(R.id.scNight, view) as SwitchCompat?
                if (scNight != null) {
                    id = R.id.scSpoilers
                    val scSpoilers = t4.b_2.x(R.id.scSpoilers, view) as SwitchCompat?
                    if (scSpoilers != null) {
                        id = R.id.txtAppName
                        val txtAppName = t4.b_2.x(R.id.txtAppName, view) as TextView?
                        if (txtAppName != null) {
                            id = R.id.txtApps
                            val txtApps = t4.b_2.x(R.id.txtApps, view) as AppCompatTextView?
                            if (txtApps != null) {
                                id = R.id.txtFeedback
                                val txtFeedback = t4.b_2.x(R.id.txtFeedback, view) as AppCompatTextView?
                                if (txtFeedback != null) {
                                    id = R.id.txtInvite
                                    val txtInvite = t4.b_2.x(R.id.txtInvite, view) as AppCompatTextView?
                                    if (txtInvite != null) {
                                        id = R.id.txtLanguage
                                        // txtLanguage is likewise checked for presence only and
                                        // not stored.
                                        if ((t4.b_2.x(R.id.txtLanguage, view) as AppCompatTextView?) != null) {
                                            id = R.id.txtLogout
                                            val txtLogout = t4.b_2.x(R.id.txtLogout, view) as AppCompatTextView?
                                            if (txtLogout != null) {
                                                id = R.id.txtNotification
                                                val txtNotification =
                                                    t4.b_2.x(R.id.txtNotification, view) as AppCompatTextView?
                                                if (txtNotification != null) {
                                                    id = R.id.txtRate
                                                    val txtRate = t4.b_2.x(R.id.txtRate, view) as AppCompatTextView?
                                                    if (txtRate != null) {
                                                        id = R.id.txtVersion
                                                        val txtVersion = t4.b_2.x(R.id.txtVersion, view) as TextView?
                                                        if (txtVersion != null) {
                                                            // Argument order must match the SettingsBinding
                                                            // constructor. The two presence-only views are not
                                                            // passed.
                                                            return SettingsBinding(
                                                                view as LinearLayout,
                                                                ltLogout,
                                                                scNight,
                                                                scSpoilers,
                                                                txtAppName,
                                                                txtApps,
                                                                txtFeedback,
                                                                txtInvite,
                                                                txtLogout,
                                                                txtNotification,
                                                                txtRate,
                                                                txtVersion
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the first view that was not found, so the message names it by its resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
