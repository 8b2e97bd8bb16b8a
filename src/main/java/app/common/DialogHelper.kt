/*
 * Shows three MaterialDialog prompts: a single-choice list of complaint categories and two
 * custom-layout dialogs about notifications being off. The complaint dialog reports the chosen
 * MessageCategory through a callback only after the positive button is pressed. The notification
 * dialogs either call App.instance.enableNotifications or open the system's per-app notification
 * settings. Each custom layout must contain btnEnable and btnCancel buttons, since both are looked
 * up with !!.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.Button
import chat.moderation.MessageCategory
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.isItemChecked
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import cyber.ru.App
import java.util.Locale
import ru.cyber.R

fun showComplaintDialog(context: Context, chooseComplaint: (model: MessageCategory) -> Unit) {

    val items = MessageCategory.values()
    // Labels get a title-cased first character, and empty texts stay empty. List positions follow
    // MessageCategory.values() order, which the positive handler relies on to map a checked row
    // back to its category.
    val generatedItems = items.map {
        var item = it.text
        if (item.isNotEmpty()) {
            val firstChar = item[0]
            val titleChar = firstChar.titlecase(Locale.ROOT)
            item = StringBuilder().append(titleChar).append(item.substring(1)).toString()
        }
        item
    }

    MaterialDialog(context).show {
        title(R.string.complaint_type_title)
        // With waitForPositiveButton, a tap only marks the row; the choice is read when the
        // positive button is pressed.
        listItemsSingleChoice(items = generatedItems, waitForPositiveButton = true)
        negativeButton(R.string.cancel, click = MaterialDialog::dismiss)
        positiveButton(R.string.choose) { dialog ->
            val itemsResult = MessageCategory.values()
            // Scans every position and calls back for the checked one; single choice means at most
            // one call.
            repeat(itemsResult.size) { index ->
                if (dialog.isItemChecked(index)) {
                    chooseComplaint(itemsResult[index])
                }
            }
            dismiss()
        }
    }
}

fun showDisableAppNotificationDialog(context: Context) {
    MaterialDialog(context).show {
        customView(R.layout.dialog_disable_app_notification)
        val customView = getCustomView()

        customView.findViewById<Button>(R.id.btnEnable)!!.setOnClickListener {
            // Enabling is left to App, which receives this dialog's context.
            App.instance.enableNotifications(context)
            dismiss()
        }

        customView.findViewById<Button>(R.id.btnCancel)!!.setOnClickListener {
            dismiss()
        }
    }
}

fun showDisableSystemNotificationDialog(context: Context) {
    MaterialDialog(context).show {
        customView(R.layout.dialog_disable_system_notification)
        val customView = getCustomView()

        customView.findViewById<Button>(R.id.btnEnable)!!.setOnClickListener {
            // Opens this app's page in the system notification settings, where the user can turn
            // notifications back on.
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            context.startActivity(intent)
            dismiss()
        }

        customView.findViewById<Button>(R.id.btnCancel)!!.setOnClickListener {
            dismiss()
        }
    }
}
