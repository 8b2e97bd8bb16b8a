package cyber.ru.auth

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.ui.EmailFragment
import androidx.fragment.app.Fragment
import cyber.ru.model.UserModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ui.feedback.LoginView

/**
 * Stands in for the host the auth forms are made for (MainActivity or OnboardingActivity, both
 * LoginView): a plain AppCompatActivity that keeps what the forms tell it.
 */
class LoginHostActivity : AppCompatActivity(), LoginView {
    var loaded: UserModel? = null
    var updated: UserModel? = null
    override fun getEmail(): String = ""
    override fun showLoading() {}
    /** As MainFragment and OnboardingActivity do: the reset screen, given the e-mail typed so far. */
    override fun showError(message: String) {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, EmailFragment().apply { arguments = bundleOf("email" to message) })
            .commitNow()
    }
    override fun onBack() {}
    override fun onUserLoaded(user: UserModel) { loaded = user }
    override fun onUserUpdated(user: UserModel) { updated = user }
    override fun hideLoading() {}

    companion object {
        /** Starts a host and shows [fragment] in it. */
        fun <F : Fragment> show(fragment: F): Pair<LoginHostActivity, F> {
            val host = Robolectric.buildActivity(LoginHostActivity::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            return host to fragment
        }
    }
}
