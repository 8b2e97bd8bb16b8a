/*
 * Builds a SettingsBinding from a fragment's view by finding each required settings row and switch
 * by ID in a fixed order. Every lookup must succeed before the binding is created; the first one
 * that fails ends the build with a NullPointerException naming that view's resource. Two views,
 * scMatchCenter and txtLanguage, must exist but are not kept in the binding.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import app.ui.binding.SettingsBinding
import ru.cyber.R

internal object SettingsBindingFactory : (Fragment) -> SettingsBinding {
    override fun invoke(fragment: Fragment): SettingsBinding {
        // requireView throws if the fragment's view has not been created or was already destroyed.
        val view = fragment.requireView()
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.ltLogout
        // findViewById searches the root and its descendants; the nullable cast yields null when
        // the view is absent, but a view of another type throws ClassCastException.
        val ltLogout = view.findViewById<View>(R.id.ltLogout) as LinearLayout?
        if (ltLogout != null) {
            id = R.id.scMatchCenter
            // The match-center switch is checked for presence only, so its absence still fails the
            // build even though the binding does not hold it.
            if ((view.findViewById<View>(R.id.scMatchCenter) as SwitchCompat?) != null) {
                id = R.id.scNight
                val scNight = view.findViewById<View>(R.id.scNight) as SwitchCompat?
                if (scNight != null) {
                    id = R.id.scSpoilers
                    val scSpoilers = view.findViewById<View>(R.id.scSpoilers) as SwitchCompat?
                    if (scSpoilers != null) {
                        id = R.id.txtAppName
                        val txtAppName = view.findViewById<View>(R.id.txtAppName) as TextView?
                        if (txtAppName != null) {
                            id = R.id.txtApps
                            val txtApps = view.findViewById<View>(R.id.txtApps) as AppCompatTextView?
                            if (txtApps != null) {
                                id = R.id.txtFeedback
                                val txtFeedback = view.findViewById<View>(R.id.txtFeedback) as AppCompatTextView?
                                if (txtFeedback != null) {
                                    id = R.id.txtInvite
                                    val txtInvite = view.findViewById<View>(R.id.txtInvite) as AppCompatTextView?
                                    if (txtInvite != null) {
                                        id = R.id.txtLanguage
                                        // The language row is likewise required but not passed to
                                        // the binding.
                                        if ((view.findViewById<View>(R.id.txtLanguage) as AppCompatTextView?) != null) {
                                            id = R.id.txtLogout
                                            val txtLogout = view.findViewById<View>(R.id.txtLogout) as AppCompatTextView?
                                            if (txtLogout != null) {
                                                id = R.id.txtNotification
                                                val txtNotification =
                                                    view.findViewById<View>(R.id.txtNotification) as AppCompatTextView?
                                                if (txtNotification != null) {
                                                    id = R.id.txtRate
                                                    val txtRate = view.findViewById<View>(R.id.txtRate) as AppCompatTextView?
                                                    if (txtRate != null) {
                                                        id = R.id.txtVersion
                                                        val txtVersion = view.findViewById<View>(R.id.txtVersion) as TextView?
                                                        if (txtVersion != null) {
                                                            // Arguments follow the binding's constructor order,
                                                            // which skips the two presence-only views; the root
                                                            // must be a LinearLayout.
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
        // id names the first view that was not found, because each step updates it just before its
        // lookup.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
