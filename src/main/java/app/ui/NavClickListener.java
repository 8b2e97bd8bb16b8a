/*
 * Opens one of two activities from SettingsFragment, picked by kind: 0 starts NotificationActivity
 * and any other value starts AppListActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import cyber.ru.activities.NotificationActivity;
import cyber.ru.applist.AppListActivity;

public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsFragment owner;

    public NavClickListener(SettingsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // requireContext throws if the fragment is not attached, so the click must arrive
                // while it is attached.
                Intent intent = new Intent(owner.requireContext(), NotificationActivity.class);
                owner.startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(owner.requireContext(), AppListActivity.class);
                owner.startActivity(intent);
                return;
            }
        }
    }
}
