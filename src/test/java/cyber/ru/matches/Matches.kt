package cyber.ru.matches

// What the match screens' tests share: opening a series card of the Matches tab and a push.

import android.view.View
import cyber.ru.currentPage
import cyber.ru.openTab

/** Taps the card of the Matches tab's series row that shows [text] (scrolled to), as a user does. */
fun cyber.ru.activities.MainActivity.openSeriesCard(text: String) {
    var card: View = cyber.ru.scrollToText(currentPage(), text)
    while (card.id != ru.cyber.R.id.card) card = card.parent as View
    card.performClick()
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}

/** From the start, the GraphQL screen of the live series 1006 (Aurora Gaming), opened from its Matches tab card. */
fun openLiveSeries(): cyber.ru.series.NewSeriesActivity {
    val main = cyber.ru.startApp().openTab(ru.cyber.R.id.tab_match_list)
    main.openSeriesCard("1.72")
    return cyber.ru.follow<cyber.ru.series.NewSeriesActivity>(main).also { cyber.ru.findText(it.window.decorView, "Aurora Gaming") }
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

/**
 * From the start, the REST team screen of Aurora Gaming (reached through a dt_series push of its
 * live series 1006 and the team's logo) on its Calendar tab; returns the screen and the tab's page.
 */
fun openAuroraCalendar(): Pair<cyber.ru.activities.TeamActivity, View> {
    cyber.ru.startApp()
    val series = openPush<cyber.ru.series.SeriesActivity>("dt_series", 1006)
    cyber.ru.findText(series.window.decorView, "Aurora Gaming")
    cyber.ru.tap(series.requireViewById(ru.cyber.R.id.imgFirstTeam))
    val team = cyber.ru.follow<cyber.ru.activities.TeamActivity>(series)
    cyber.ru.clickText(team.window.decorView, "Календарь")
    return team to team.supportFragmentManager.fragments.filterIsInstance<team.TeamGamesFragment>().single().requireView()
}

/** The texts shown in [view] and the views under it. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is android.widget.TextView -> listOf(view.text.toString())
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The position in its list of the row that shows [text], scrolled to as a user does. */
fun positionOf(root: View, text: String): Int {
    val row = cyber.ru.rowOf(cyber.ru.scrollToText(root, text))
    return (row.parent as androidx.recyclerview.widget.RecyclerView).getChildAdapterPosition(row)
}

/**
 * Scrolls the list [list] to its end, again as pages come in there (a screen back up and down to
 * the end again, as a user's swipes do), until a row shows [text]; returns that row's position.
 */
fun positionAtEnd(list: androidx.recyclerview.widget.RecyclerView, text: String): Int {
    cyber.ru.waitFor {
        list.scrollBy(0, -list.height)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        text in shownTexts(list)
    }
    return positionOf(list, text)
}

/** The rows of the Matches tab's [list] that load another day ("Загрузить матчи за …"): position to text, row by row. */
fun dayRows(list: androidx.recyclerview.widget.RecyclerView): Map<Int, String> {
    val rows = sortedMapOf<Int, String>()
    for (i in 0 until list.adapter!!.itemCount) {
        list.scrollToPosition(i)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        for (c in 0 until list.childCount) {
            val text = shownTexts(list.getChildAt(c)).firstOrNull { it.startsWith("Загрузить матчи за") } ?: continue
            rows[list.getChildAdapterPosition(list.getChildAt(c))] = text
        }
    }
    return rows
}

/**
 * Whether the screen [screen] refers to, one Android has destroyed, is freed once the garbage
 * collector runs: nothing the app keeps still holds it.
 */
fun freed(screen: java.lang.ref.WeakReference<out android.app.Activity>): Boolean {
    repeat(20) {
        if (screen.get() == null) return true
        System.gc()
        Thread.sleep(50)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }
    return screen.get() == null
}

/** The screen [opener] started, turned once it shows [text]; the screen the turn destroyed. */
fun <A : android.app.Activity> turnedAway(opener: android.app.Activity, text: String): java.lang.ref.WeakReference<A> {
    val screen = cyber.ru.follow<A>(opener)
    cyber.ru.findText(screen.window.decorView, text)
    cyber.ru.findText(cyber.ru.turned(screen).window.decorView, text)
    return java.lang.ref.WeakReference(screen)
}
