/*
 * Handles the attach-image menu item. If read-external-storage is not yet granted, the click only
 * asks for it, with request code 1. Otherwise it opens a chooser around the activity's picker
 * intent through the activity's mediaLauncher. Either way the click is reported as handled.
 */
package attachment;

import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;

import cyber.ru.feedback.FeedbackActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import java.util.Objects;

import ru.cyber.R;

public final class AttachImageMenuListener implements MenuItem.OnMenuItemClickListener {
    public final FeedbackActivity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        FeedbackActivity activity = this.activity;
        Objects.requireNonNull(activity, "this$0");
        String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held, so any
        // other value takes the request path and no picker opens on this click.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(activity, permissions, 1);
            return true;
        } else {
            ActivityResultLauncher launcher = activity.mediaLauncher;
            // mediaLauncher must be assigned by the activity before the menu can be used, or this
            // throws instead of launching.
            if (launcher == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mediaLauncher");
                throw null;
            } else {
                // The chooser is titled with the select_image string and wraps whatever
                // createPickerIntent returns.
                Intent chooser = Intent.createChooser(activity.createPickerIntent(), activity.getString(R.string.select_image));
                launcher.launch(chooser);
                return true;
            }
        }
    }

    public AttachImageMenuListener(FeedbackActivity activity) {

        this.activity = activity;
    }
}
