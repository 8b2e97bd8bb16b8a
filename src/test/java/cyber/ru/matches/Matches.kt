package cyber.ru.matches

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cyber.ru.currentPage

fun dump(v: View, depth: Int = 0, sb: StringBuilder = StringBuilder()): String {
    val id = try { if (v.id > 0) v.resources.getResourceEntryName(v.id) else "" } catch (e: Exception) { "" }
    sb.append("  ".repeat(depth)).append(v.javaClass.simpleName).append(" ").append(id)
        .append(if (v.isShown) "" else " [hidden]").append(if (v.isClickable) " [click]" else "")
        .append(" ").append(v.width).append("x").append(v.height)
    if (v is TextView) sb.append(" \"").append(v.text).append("\"")
    sb.append("\n")
    if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1, sb)
    return sb.toString()
}

/** Taps the card of the Matches tab's series row that shows [text] (scrolled to), as a user does. */
fun cyber.ru.activities.MainActivity.openSeriesCard(text: String) {
    var card: View = cyber.ru.scrollToText(currentPage(), text)
    while (card.id != ru.cyber.R.id.card) card = card.parent as View
    card.performClick()
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}

fun logAppErrors() {
    timber.log.Timber.plant(object : timber.log.Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { println("TIMBER $tag: $message ${t ?: ""}") }
    })
}

/**
 * Delivers a push of [type] about [id] through the app's push service and returns the activity
 * that a tap on its notification opens (the last intent of the notification's task stack).
 */
fun <A : android.app.Activity> openPush(type: String, id: Int): A {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val push = android.content.Intent(com.google.android.gms.gcm.GcmListenerService.ACTION_RECEIVE)
        .putExtra("from", "push").putExtra("type", type).putExtra("event_id", id.toString()).putExtra("message", "Матч начался")
    org.robolectric.Robolectric.buildService(cyber.ru.gcm.MyGcmListenerService::class.java, push).create().startCommand(0, 1)
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    val manager = app.getSystemService(android.app.NotificationManager::class.java)
    val notification = checkNotNull(org.robolectric.Shadows.shadowOf(manager).getNotification(id)) { "no notification $id" }
    val tap = org.robolectric.Shadows.shadowOf(notification.contentIntent).savedIntents.last()
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(tap.component!!.className) as Class<A>
    return org.robolectric.Robolectric.buildActivity(cls, tap).setup().get()
        .also { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle() }
}
