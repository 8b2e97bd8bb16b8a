/*
 * Checked-change handler for NotificationActivity switches; the branch is fixed by the int type
 * given at construction. Types 0 and 1 write the callback's value into the activity's settings and
 * then call updateSwitchStates. The remaining branch reads all four event flags and the scMatch
 * switch to decide whether to reset eventSwitches. The settings, binding and switch lists all
 * belong to the activity, so this listener keeps no state beyond the type.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import cyber.ru.activities.NotificationActivity;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the checked change of notification switches, chosen by type. 0 and 1 store the match-start
 * and map-end flags. Any other value syncs the event switches with the scMatch switch.
 */
public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final NotificationActivity activity;

    /**
     * The activity comes first and the type second.
     */
    public NotificationToggleListener(NotificationActivity notificationActivity, int i) {
        this.type = i;
        this.activity = notificationActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        NotificationActivity notificationActivity;
        switch (type) {
            case 0:
                notificationActivity = activity;
                KProperty[] kPropertyArr = NotificationActivity.properties;

                Intrinsics.checkNotNullParameter(notificationActivity, "this$0");
                // Stores the callback's value directly rather than re-reading a switch, then
                // refreshes the activity's switch states.
                notificationActivity.settings.setMatchStart(z);
                notificationActivity.updateSwitchStates();
                return;
            case 1:
                notificationActivity = activity;
                KProperty[] kPropertyArr2 = NotificationActivity.properties;

                Intrinsics.checkNotNullParameter(notificationActivity, "this$0");
                // Same pattern as type 0, applied to the hockey match-end flag.
                notificationActivity.settings.setHockeyMatchEnd(z);
                notificationActivity.updateSwitchStates();
                return;
            default:
                notificationActivity = activity;
                KProperty[] kPropertyArr3 = NotificationActivity.properties;

                Intrinsics.checkNotNullParameter(notificationActivity, "this$0");
                // If all four events are on, or all four are off, every event switch is set to the
                // scMatch switch's state.
                if (notificationActivity.settings.getMatchStart() && notificationActivity.settings.getHockeyMatchEnd()
                        && notificationActivity.settings.getHockeyMatchStart() && notificationActivity.settings.getMatchEnd()) {
                    // setAllChecked is static and acts on the list passed in, here only the event
                    // switches and not the master switch.
                    NotificationActivity.setAllChecked(notificationActivity.eventSwitches,
                            notificationActivity.getBinding().scMatch.isChecked());
                } else if (!notificationActivity.settings.getMatchStart() && !notificationActivity.settings.getHockeyMatchEnd()
                        && !notificationActivity.settings.getHockeyMatchStart() && !notificationActivity.settings.getMatchEnd()) {
                    NotificationActivity.setAllChecked(notificationActivity.eventSwitches,
                            notificationActivity.getBinding().scMatch.isChecked());
                } else if (!notificationActivity.settings.getMatchStart() && !notificationActivity.settings.getHockeyMatchEnd()
                        && !notificationActivity.settings.getHockeyMatchStart() && !notificationActivity.settings.getMatchEnd()) {
                    notificationActivity.updateSwitchStates();
                } else if (!notificationActivity.getBinding().scMatch.isChecked()) {
                    // Example: matchStart on, the other three off, and scMatch turned off gives
                    // all event switches unchecked; turning scMatch on with the same flags leaves
                    // them unchanged.
                    NotificationActivity.setAllChecked(notificationActivity.eventSwitches, false);
                }
                return;
        }
    }
}
