/*
 * Checked-change handler shared by the notification screen and the settings screen; the type given
 * at construction decides which one it serves. The notification branches write the callback's
 * value into the activity's settings and then refresh its switches. The theme branch records the
 * choice as a user property and marks the fragment for recreation. It then applies night mode to
 * both the fragment and the app, finishes the host activity and starts a new instance of the same
 * class with a position extra.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import cyber.ru.App;
import cyber.ru.activities.NotificationActivity;

import kotlin.reflect.KProperty;

import app.ui.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * What the activity field holds depends on type. Types 0 and 1 expect a NotificationActivity and
 * store the map-start and stream flags. Any other value expects a SettingsFragment and changes the
 * theme. A type that does not match the object fails on the cast.
 */
public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object activity;

    /**
     * The type comes first and the host object second.
     */
    public SettingsToggleListener(int i, Object obj) {
        this.type = i;
        this.activity = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Object obj;
        switch (type) {
            case 0:
                obj = activity;
                KProperty[] kPropertyArr = NotificationActivity.properties;

                Intrinsics.checkNotNullParameter(obj, "this$0");
                ((NotificationActivity) obj).settings.setHockeyMatchStart(z);
                ((NotificationActivity) obj).updateSwitchStates();
                return;
            case 1:
                obj = activity;
                KProperty[] kPropertyArr2 = NotificationActivity.properties;

                Intrinsics.checkNotNullParameter(obj, "this$0");
                ((NotificationActivity) obj).settings.setVideo(z);
                ((NotificationActivity) obj).updateSwitchStates();
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.activity;
        
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Checked means night: true gives "night" and false gives "day", and that text is
                // also sent as the theme property.
                String str = z ? "night" : "day";
                App app = App.instance;
                App.instance.getAnalyticsTracker().setUserProperty(5, "theme", str);
                settingsFragment.setRecreate(true);
                settingsFragment.setNightMode(z);
                App.instance.setNightMode(z);
                // Every getActivity result is null-checked on its own, so a fragment without a
                // host skips both the finish and the restart.
                Activity hostActivity = settingsFragment.getActivity();
                if (hostActivity != null) {
                    hostActivity.finish();
                }
                Context context = settingsFragment.getActivity();
                if (context != null) {
                    FragmentActivity fragmentActivity;
                    // restart the same activity so the new theme is applied
                    Intent intent = new Intent(settingsFragment.getActivity(),
                            (fragmentActivity = settingsFragment.getActivity()) != null ? fragmentActivity.getClass() : null);
                    intent.putExtra("position", 4);
                    context.startActivity(intent);
                }
                return;
        }
    }
}
