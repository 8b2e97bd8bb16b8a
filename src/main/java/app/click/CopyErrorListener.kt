package app.click

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import ru.cyber.R

/**
 * The Copy button of the crash screen's error details dialog (ClickHandler2, type 0): puts the
 * details of the crash the activity was started for on the clipboard and says so in a toast. Like
 * the other dispatchers here it takes a kind; 0, the crash screen's dialog, is the only one.
 */
class CopyErrorListener(val activity: Activity, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val details = CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, activity.intent)
        // Without a clipboard service nothing is copied and no toast is shown.
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return
        val label = activity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label)
        clipboard.setPrimaryClip(ClipData.newPlainText(label, details))
        Toast.makeText(
            activity,
            R.string.customactivityoncrash_error_activity_error_details_copied,
            Toast.LENGTH_SHORT,
        ).show()
    }
}
