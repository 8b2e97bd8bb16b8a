package app.ui.listeners;

import android.widget.CompoundButton;

import cyber.ru.activities.NotificationActivity;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 stores the match-end flag from the callback value. Any other value stores the breaking-news flag.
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
                notificationActivity.settings.setMatchEnd(z);
                notificationActivity.updateSwitchStates();
                return;
            default:
                notificationActivity = activity;
                KProperty[] kPropertyArr2 = NotificationActivity.properties;

                Intrinsics.checkNotNullParameter(notificationActivity, "this$0");
                // This reads scImportant from the binding rather than z. The two agree only when
                // this listener is attached to scImportant.
                notificationActivity.settings.setBreakingNews(notificationActivity.getBinding().scImportant.isChecked());
                notificationActivity.updateSwitchStates();
                return;
        }
    }
}
