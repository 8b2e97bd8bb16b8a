package app.ui.listeners;

import android.widget.CompoundButton;

import cyber.ru.activities.NotificationActivity;

import reflect.KProperty;

import app.utils.Intrinsics;

/**
 * Handles the checked change of notification switches, chosen by type. 0 and 1 store the first and
 * second option. Any other value syncs the event switches with the participate switch.
 */
public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final NotificationActivity activity;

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
                // The option is stored before updateSwitchStates, so the refresh sees the new
                // value.
                notificationActivity.settings.setFirstOptionEnabled(z);
                notificationActivity.updateSwitchStates();
                return;
            case 1:
                notificationActivity = activity;
                KProperty[] kPropertyArr2 = NotificationActivity.properties;

                Intrinsics.checkNotNullParameter(notificationActivity, "this$0");
                notificationActivity.settings.setSecondOptionEnabled(z);
                notificationActivity.updateSwitchStates();
                return;
            default:
                notificationActivity = activity;
                KProperty[] kPropertyArr3 = NotificationActivity.properties;

                Intrinsics.checkNotNullParameter(notificationActivity, "this$0");
                // If all four events are on, or all four are off, every event switch is set to the
                // participate switch's state.
                if (notificationActivity.settings.isFirstEventEnabled() && notificationActivity.settings.isSecondEventEnabled()
                        && notificationActivity.settings.isThirdEventEnabled() && notificationActivity.settings.isFourthEventEnabled()) {
                    NotificationActivity.setAllChecked(notificationActivity.eventSwitches,
                            notificationActivity.getBinding10().participateSwitch.isChecked());
                } else if (!notificationActivity.settings.isFirstEventEnabled() && !notificationActivity.settings.isSecondEventEnabled()
                        && !notificationActivity.settings.isThirdEventEnabled() && !notificationActivity.settings.isFourthEventEnabled()) {
                    NotificationActivity.setAllChecked(notificationActivity.eventSwitches,
                            notificationActivity.getBinding10().participateSwitch.isChecked());
                } else if (!notificationActivity.settings.isFirstEventEnabled() && !notificationActivity.settings.isSecondEventEnabled()
                        && !notificationActivity.settings.isThirdEventEnabled() && !notificationActivity.settings.isFourthEventEnabled()) {
                    notificationActivity.updateSwitchStates();
                } else if (!notificationActivity.getBinding10().participateSwitch.isChecked()) {
                    NotificationActivity.setAllChecked(notificationActivity.eventSwitches, false);
                }
                return;
        }
    }
}
