package cyber.ru.auth

import cyber.ru.waitFor
import android.view.View
import android.widget.TextView
import api.ApiProvider
import app.ui.LoginFragment
import app.ui.ProfileFragment
import app.ui.UserFragment
import com.google.gson.Gson
import cyber.ru.App
import cyber.ru.AppTest
import cyber.ru.model.UserModel
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cyber.R

/** Job 42: the profile tab offers the social sign-in to nobody, and shows a stored user refreshed from the server. */
class ProfileTabTest : AppTest() {

    @Test
    fun loggedOutProfileOffersTheSocialSignIn() {
        val (_, profile) = LoginHostActivity.show(ProfileFragment())
        val auth = profile.childFragmentManager.findFragmentByTag("auth_fragment")!!
        waitFor { auth.childFragmentManager.findFragmentByTag("login")?.view != null }
        val login = auth.childFragmentManager.findFragmentByTag("login") as LoginFragment
        for (id in listOf(R.id.btnVk, R.id.btnGoogle, R.id.btnFacebook)) {
            assertEquals(View.VISIBLE, login.requireView().requireViewById<View>(id).visibility)
        }
    }

    @Test
    fun storedUserIsShownAsTheServerKnowsThem() {
        // A session, as a sign-in leaves it, and the user stored under an old nick.
        ApiProvider().api.login("fan@example.com", "fan12345", 1).blockingFirst()
        App.instance.preferences.setUser(Gson().toJson(UserModel(null, "старый ник", 9002, "fan@example.com")))

        val (_, profile) = LoginHostActivity.show(ProfileFragment())
        waitFor { Gson().fromJson(App.instance.preferences.user, UserModel::class.java).nick == "Болельщик" }
        val user = profile.childFragmentManager.fragments.filterIsInstance<UserFragment>().last()
        waitFor { user.view != null }
        assertEquals("Болельщик", user.requireView().requireViewById<TextView>(R.id.txtNick).text.toString())
    }
}
