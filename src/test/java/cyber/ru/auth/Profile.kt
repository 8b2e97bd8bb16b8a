package cyber.ru.auth

import android.view.View
import android.widget.TextView
import app.ui.MainFragment
import app.ui.ProfileFragment
import cyber.ru.activities.MainActivity
import cyber.ru.clickLink
import cyber.ru.waitFor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cyber.R

/** The nick the Profile tab shows over the settings once a user is signed in ("" while none is). */
fun MainActivity.profileNick(): String {
    val profile = supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
    var nick = ""
    waitFor {
        nick = profile.childFragmentManager.findFragmentByTag("user_fragment")?.view
            ?.findViewById<TextView>(R.id.txtNick)?.text?.toString() ?: ""
        nick.isNotEmpty()
    }
    return nick
}

/** Taps the link [text] of a terms line under [root] and returns the address the app opens for it. */
fun openedByLink(root: View, text: String): String? {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    while (app.nextStartedActivity != null) Unit
    clickLink(root, text)
    return app.nextStartedActivity?.dataString
}
