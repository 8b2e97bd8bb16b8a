/*
 * Turns an incoming GCM message into a system notification that opens the screen for the pushed
 * item. A message is handled only when it carries message, event_id and type. event_id, parsed as
 * an int, serves as the analytics label, the pending intent request code and the notification id.
 * The type picks the target activity and its parent back stack. The channel is created on Android
 * O and later, the launcher icon is shrunk on older releases, and the final notify call is posted
 * to the main thread.
 */
package cyber.ru.gcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import app.common.fromHtmlCompat
import com.google.android.gms.gcm.GcmListenerService
import cyber.ru.App
import cyber.ru.activities.FeedActivity
import cyber.ru.activities.SplashActivity
import cyber.ru.activities.StreamActivity
import cyber.ru.series.SeriesActivity

import ru.cyber.R
import com.google.android.gms.gcm.GcmListenerService as a_2

class MyGcmListenerService : a_2() {

    /**
     * Bound to the main looper, so notify runs on the main thread rather than on the thread
     * delivering onMessageReceived.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onMessageReceived(from: String?, bundle: Bundle) {
        val message = bundle.getString("message")
        val id = bundle.getString("event_id")
        val type = bundle.getString("type")

        // A message missing any of the three keys is dropped with no notification and no analytics
        // event.
        if (type != null && id != null && message != null) {

            // Throws NumberFormatException for a non-numeric event_id; for "42" the id becomes 42.
            val intId = Integer.valueOf(id)
            val msg = fromHtmlCompat(message)
            val stackBuilder = TaskStackBuilder.create(this)

            App.instance.analyticsTracker.logEvent("push/get", "$type/$intId", "")

            // Unknown types open SplashActivity with no extras and no added parent stack.
            val pushIntent = when(type) {
                "stream" -> {
                    stackBuilder.addParentStack(StreamActivity::class.java)
                    Intent(this, StreamActivity::class.java).putExtra("id", intId).putExtra("open_push", true)
                }
                "news", "material", "blog_post" -> {
                    stackBuilder.addParentStack(FeedActivity::class.java)
                    Intent(this, FeedActivity::class.java).putExtra("type", type).putExtra("id", intId).putExtra("open_push", true)
                }
                "dt_match", "dt_matches", "dt_series", "match" -> {
                    stackBuilder.addParentStack(SeriesActivity::class.java)
                    Intent(this, SeriesActivity::class.java).putExtra("id", intId).putExtra("open_push", true).putExtra("type", type)
                }
                else -> {
                    Intent(this, SplashActivity::class.java)
                }
            }
            pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            stackBuilder.addNextIntent(pushIntent)

            var pendingIntent: PendingIntent?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Using the event id as request code keeps pending intents for different events
                // apart, while FLAG_UPDATE_CURRENT refreshes the extras when the same id repeats;
                // Android 12 and later also require an explicit mutability flag.
                pendingIntent = stackBuilder.getPendingIntent(intId, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                pendingIntent = stackBuilder.getPendingIntent(intId, PendingIntent.FLAG_UPDATE_CURRENT)
            }

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val bigTextStyle = NotificationCompat.BigTextStyle().setBigContentTitle(getString(R.string.app_name)).bigText(msg)
            // The channel created below and the builder both use this id.
            val channelId = "WELL_PLAYED"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = getString(R.string.notifications_channel_name)
                val description = getString(R.string.notifications_channel_description)
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(channelId, name, importance)
                mChannel.description = description
                mChannel.enableVibration(true)
                mChannel.enableLights(true)
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Runs for every message; re-creating an existing channel does not reset the
                // user's settings for it.
                notificationManager.createNotificationChannel(mChannel)
            }

            val compatBuilder = NotificationCompat.Builder(this, channelId)
            var largeIcon = BitmapFactory.decodeResource(baseContext.resources, R.mipmap.ic_launcher)

            // An oversized icon is scaled down to the compat limits only before Android 8.1.
            if (largeIcon != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                val resources = compatBuilder.mContext.resources
                val maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width)
                val maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height)
                if (largeIcon.width > maxWidth || largeIcon.height > maxHeight) {
                    // Uniform scale fitting both limits: a 256x128 icon with 64x64 limits gives
                    // min(0.25, 0.5) = 0.25 and becomes 64x32, and max(1, ...) avoids dividing by
                    // a zero dimension.
                    val scale = Math.min(maxWidth.toDouble() / Math.max(1, largeIcon.width).toDouble(), maxHeight.toDouble() / Math.max(1, largeIcon.height).toDouble())
                    val newWidth = Math.ceil((largeIcon.width.toDouble() * scale)).toInt()
                    val newHeight = Math.ceil((largeIcon.height.toDouble() * scale)).toInt()
                    largeIcon = Bitmap.createScaledBitmap(largeIcon, newWidth, newHeight, true)
                }
            }

            // setAutoCancel removes the notification when it is tapped.
            val notificationBuilder = compatBuilder
                    .setLargeIcon(largeIcon)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setStyle(bigTextStyle)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)

            // Notifying with the event id means a repeat push for the same event replaces its
            // earlier notification.
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Push notifications have unique ids.
            mainHandler.post { notificationManager.notify(intId, notificationBuilder.build()) }
        }
    }

    companion object {
        const val defaultId = 0
    }
}
