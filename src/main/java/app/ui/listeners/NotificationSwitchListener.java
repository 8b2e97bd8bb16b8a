package app.ui.listeners;

import android.widget.CompoundButton;

import cyber.ru.activities.NotificationActivity;

import reflect.KProperty;

import app.utils.Intrinsics;

/**
 * Type 0 stores the fifth option from the callback value. Any other value stores the chat option.
 */
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final NotificationActivity activity;

    public NotificationSwitchListener(NotificationActivity notificationActivity, int i) {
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
                notificationActivity.settings.setFifthOptionEnabled(z);
                notificationActivity.updateSwitchStates();
                return;
            default:
                notificationActivity = activity;
                KProperty[] kPropertyArr2 = NotificationActivity.properties;

                Intrinsics.checkNotNullParameter(notificationActivity, "this$0");
                // This reads chatSwitch from the binding rather than z. The two agree only when
                // this listener is attached to chatSwitch.
                notificationActivity.settings.setChatEnabled(notificationActivity.getBinding10().chatSwitch.isChecked());
                notificationActivity.updateSwitchStates();
                return;
        }
    }
}
