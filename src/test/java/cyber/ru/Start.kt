package cyber.ru

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cyber.ru.activities.MainActivity
import cyber.ru.activities.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until [done] holds (the app's requests run on Rx io threads) or ~5 s pass. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Starts the app from its icon as a user does after the first run (the onboarding already seen):
 * SplashActivity loads its settings and routes on; returns the main screen it opens.
 */
fun startApp(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    App.instance.preferences.defaultPrefs.edit().putBoolean("first", false).commit()
    val splash = Robolectric.buildActivity(SplashActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    return follow(splash)
}

/** Opens the main screen's tab with the bottom bar's item [tabId] (R.id.tab_*), as a tap on it does. */
fun MainActivity.openTab(tabId: Int): MainActivity {
    requireViewById<View>(tabId).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return this
}

/**
 * Builds the activity that [from] (or the app) starts next, as Android does, and returns it once
 * created, started and resumed.
 */
@Suppress("UNCHECKED_CAST")
fun <A : Activity> follow(from: Activity): A {
    var next: Intent? = null
    waitFor {
        next = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        next != null
    }
    checkNotNull(next) { "${from.javaClass.simpleName} started no activity" }
    val cls = Class.forName(next!!.component!!.className) as Class<A>
    return Robolectric.buildActivity(cls, next).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
}

/** The first view under [root] whose text is [text], after the app has had ~5 s to show it. */
fun findText(root: View, text: String): TextView {
    var found: TextView? = null
    waitFor { found = find(root) { it is TextView && it.isShown && it.text.toString() == text } as TextView?; found != null }
    return checkNotNull(found) { "no \"$text\" is shown" }
}

/** Taps the view showing [text] under [root], or its nearest clickable parent, as a user's tap does. */
fun clickText(root: View, text: String) {
    var view: View? = findText(root, text)
    while (view != null && !view.isClickable) view = view.parent as? View
    checkNotNull(view) { "\"$text\" is not in a clickable view" }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

private fun find(view: View, match: (View) -> Boolean): View? {
    if (match(view)) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
    return null
}

/** The list row (a RecyclerView's child) that holds [view], e.g. the row of a text found on screen. */
fun rowOf(view: View): View {
    var row = view
    while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
    return row
}

/**
 * The push registration MainActivity starts at start on a device with Play services (Robolectric's
 * has none, so it is started here as MainActivity does), run as the system's job engine would: the
 * device then has its push token, which the logged-out favourite stars subscribe with.
 */
fun registerForPush() {
    val app = RuntimeEnvironment.getApplication()
    cyber.ru.gcm.RegistrationIntentService.Starter.start(app)
    val service = Robolectric.buildService(cyber.ru.gcm.RegistrationIntentService::class.java).create().get()
    cyber.ru.gcm.JobSystem.runWork(service, Intent(app, cyber.ru.gcm.RegistrationIntentService::class.java))
    waitFor { androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("token", null) != null }
}

/** The view of the main screen's tab on show (texts of the other tabs' pages stay out of a search). */
fun MainActivity.currentTab(): View =
    supportFragmentManager.fragments.filterIsInstance<app.ui.MainFragment>().single().getCurrentFragment()!!.requireView()
