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
    val controller = Robolectric.buildActivity(cls, next).setup()
    controllers[controller.get()] = controller
    return controller.get().also { shadowOf(Looper.getMainLooper()).idle() }
}

/** The controllers of the activities [follow] built, so that a return to one runs as Android runs it. */
private val controllers = java.util.WeakHashMap<Activity, org.robolectric.android.controller.ActivityController<*>>()

/** Back from [from] to [to], the screen it was opened from: [from] finishes, [to] is stopped and comes back to the front. */
fun back(from: Activity, to: Activity) {
    from.finish()
    controllers.getValue(to).pause().stop().restart().start().resume()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The phone turns: Android builds [screen] anew from its saved state; returns the new screen. */
@Suppress("UNCHECKED_CAST")
fun <A : Activity> turned(screen: A): A {
    val controller = controllers.getValue(screen).recreate()
    return (controller.get() as A).also { controllers[it] = controller; shadowOf(Looper.getMainLooper()).idle() }
}

/** Starts the app from its icon on its first run; returns the onboarding tour it opens. */
fun startTour(): cyber.ru.activities.OnboardingActivity {
    val app = RuntimeEnvironment.getApplication()
    return follow(Robolectric.buildActivity(SplashActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get())
}

/** The first view under [root] whose text is [text], after the app has had ~5 s to show it. */
fun findText(root: View, text: String): TextView {
    var found: TextView? = null
    waitFor { found = find(root) { it is TextView && it.isShown && it.text.toString() == text } as TextView?; found != null }
    return checkNotNull(found) { "no \"$text\" is shown" }
}

/** How many views under [root] show [text] now: 0 once its screen is gone, 2 when a screen is drawn twice. */
fun shownCount(root: View, text: String): Int =
    if (root is TextView && root.isShown && root.text.toString() == text) 1
    else (root as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { shownCount(g.getChildAt(it), text) } } ?: 0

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

/** Taps the link [text] in a shown text (a ClickableSpan over just those words), as a user's tap does. */
fun clickLink(root: View, text: String) {
    fun linkIn(view: View) = ((view as? TextView)?.text as? android.text.Spanned)?.let { s ->
        s.getSpans(0, s.length, android.text.style.ClickableSpan::class.java)
            .firstOrNull { s.subSequence(s.getSpanStart(it), s.getSpanEnd(it)).toString() == text }
    }
    var found: View? = null
    waitFor { found = find(root) { it.isShown && linkIn(it) != null }; found != null }
    linkIn(checkNotNull(found) { "no link \"$text\" is shown" })!!.onClick(found!!)
    shadowOf(Looper.getMainLooper()).idle()
}

/** As a sign-in on an earlier run leaves the app: the server's session for fan@example.com and the user stored. */
fun signedIn() {
    api.ApiProvider().api.login("fan@example.com", "fan12345", 1).blockingFirst()
    App.instance.preferences.setUser(com.google.gson.Gson().toJson(cyber.ru.model.UserModel(null, "Болельщик", 9002, "fan@example.com")))
}

/** The app's own dialog (a MaterialDialog) showing now, or null; Play services' own dialogs are left out. */
fun shownDialog(): android.app.Dialog? =
    org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is com.afollestad.materialdialogs.MaterialDialog }

/** Runs the push registration job the app enqueued (JobScheduler keeps it here), as the system's job engine does. */
fun runPushRegistration() {
    val app = RuntimeEnvironment.getApplication()
    val scheduler = app.getSystemService(android.app.job.JobScheduler::class.java)!!
    val job = checkNotNull(scheduler.allPendingJobs.firstOrNull { it.service.className == cyber.ru.gcm.RegistrationIntentService::class.java.name }) { "no push registration is enqueued" }
    val before = AppTest.server.received("push").size
    val service = Robolectric.buildService(cyber.ru.gcm.RegistrationIntentService::class.java).create().get()
    cyber.ru.gcm.JobSystem.runWork(service, Intent(app, cyber.ru.gcm.RegistrationIntentService::class.java))
    // The job engine drops a job once its work is done.
    scheduler.cancel(job.id)
    // The token goes to the server on an io thread: wait for that call (none when registration failed).
    val token = androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("token", null) ?: return
    waitFor { AppTest.server.received("push").drop(before).any { it["call"] == "gsettings" && (it["body"] as Map<*, *>)["token"] == token } }
}

/** The view of the main screen's current tab. */
fun MainActivity.currentPage(): View =
    ((supportFragmentManager.fragments.filterIsInstance<app.ui.MainFragment>().single()).getCurrentFragment() as androidx.fragment.app.Fragment).requireView()

/** Scrolls the first list under [root] that has rows, row by row as a user's swipes do, until [text] is shown; returns it. */
fun scrollToText(root: View, text: String): TextView {
    val match = { v: View -> v is TextView && v.isShown && v.text.toString() == text }
    val hasRows = { v: View -> v is androidx.recyclerview.widget.RecyclerView && v.isShown && (v.adapter?.itemCount ?: 0) > 0 }
    waitFor { find(root, match) != null || find(root, hasRows) != null }
    val list = find(root, hasRows) as androidx.recyclerview.widget.RecyclerView?
    var i = 0
    while (find(root, match) == null && list != null && i < list.adapter!!.itemCount) {
        list.scrollToPosition(i++)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
    }
    return checkNotNull(find(root, match) as TextView?) { "no \"$text\" is shown" }
}

/** Taps [view], or its nearest clickable parent, as a user's tap does. */
fun tap(view: View) {
    var v: View? = view
    while (v != null && !v.isClickable) v = v.parent as? View
    checkNotNull(v) { "not in a clickable view" }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The list row (a RecyclerView's child) that holds [view], e.g. the row of a text found on screen. */
fun rowOf(view: View): View {
    var row = view
    while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
    return row
}
