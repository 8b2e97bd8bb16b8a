/*
 * Runs a four-page onboarding pager whose last page is the auth slide. Beneath the pager, a
 * TextSwitcher button changes its label between next and skip as the pages change. onCreate builds
 * the adapter and wires the page listener and both click listeners, and PageChangeListener then
 * keeps the skip text, the button label and the analytics screen name in step with the selected
 * page. A local receiver for "registrationComplete" is registered in onCreate or onResume and
 * unregistered in onPause, with receiverRegistered recording which happened last. The LoginView
 * callbacks either store the user and move to MainActivity or push a reset-password fragment into
 * the auth slide.
 */
package cyber.ru.activities

import app.adapters.TabPagerAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.fragment.app.commit
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import app.ui.listeners.MultiClickListener
import app.ui.listeners.OnboardingClickListener
import app.ui.listeners.OnboardingViewFactory
import cyber.ru.App
import cyber.ru.databinding.ActivityOnboardingBinding
import cyber.ru.gcm.RegistrationIntentService
import cyber.ru.model.UserModel
import app.ui.EmailFragment
import ui.feedback.LoginView
import app.board.AuthBoardFragment
import app.board.PlayerBoardFragment
import app.board.TeamBoardFragment
import app.board.WelcomeBoardFragment
import org.jetbrains.anko.startActivity
import app.analytics.Route
import ru.cyber.R
import timber.log.Timber
import app.ui.EmailFragment as ResetPasswordFragment

class OnboardingActivity :
    ThemedActivity(R.layout.activity_onboarding),
    LoginView {
    val binding by viewBinding(ActivityOnboardingBinding::bind)
    /**
     * Created in onCreate and kept for the life of the activity, so onPause and onResume act on
     * the same receiver instance.
     */
    private var tokenReceiver: TokenSentReceiver? = null
    /**
     * Held as a field because showError needs its childFragmentManager, and it is added last,
     * which makes it the page where the button reads skip.
     */
    val introSlide: AuthBoardFragment = AuthBoardFragment()
    /**
     * Prevents a second registration when onResume follows onCreate. For example, onCreate
     * registers and sets true, so the first onResume skips; onPause clears it, so the next
     * onResume registers once again.
     */
    private var receiverRegistered = false

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun onBack() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lays the content out under the status bar and makes the status bar translucent.
        window.apply {
            decorView.systemUiVisibility =
                (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View
                        .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
            setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
        // Adding order sets the page indices: welcome 0, player 1, team 2, introSlide 3.
        // PageChangeListener compares the selected position with adapter.count - 1, so with four
        // pages index 3 gets the skip label.
        val tabPagerAdapter = TabPagerAdapter(supportFragmentManager)
        tabPagerAdapter.addFragment(WelcomeBoardFragment())
        tabPagerAdapter.addFragment(PlayerBoardFragment())
        tabPagerAdapter.addFragment(TeamBoardFragment())
        tabPagerAdapter.addFragment(introSlide)
        val pager = binding.pager
        val switcher = binding.tsNext
        val skipTextView = binding.txtBack
        pager.adapter = tabPagerAdapter
        binding.indicator.setViewPager(pager)
        // The factory has to be set before setText, because TextSwitcher builds its two TextViews
        // from it.
        switcher.setFactory(OnboardingViewFactory(this))
        switcher.setText(getString(R.string.next))
        tokenReceiver = TokenSentReceiver()
        if (!receiverRegistered) {
            LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver as TokenSentReceiver, IntentFilter("registrationComplete"))
            receiverRegistered = true
        }
        pager.addOnPageChangeListener(
            PageChangeListener(
                skipTextView,
                tabPagerAdapter,
                switcher,
                this
            )
        )
        skipTextView.setOnClickListener(
            OnboardingClickListener(
                0,
                pager,
                tabPagerAdapter,
                this
            )
        )
        switcher.setOnClickListener(MultiClickListener(pager, tabPagerAdapter, this, 0))
        // Writes fixed default values for five user properties. The first page is logged here as
        // tour/0, since page logging otherwise happens only in onPageSelected.
        App.instance.analyticsTracker.setUserProperty(1, "locale", "ru")
        App.instance.analyticsTracker.setUserProperty(2, "push_state", "true")
        App.instance.analyticsTracker.setUserProperty(3, "gif_autoplay", "true")
        App.instance.analyticsTracker.setUserProperty(5, "theme", "day")
        App.instance.analyticsTracker.setUserProperty(6, "spoiler", "false")
        App.instance.analyticsTracker.logScreen(this, "tour/0")
    }

    /**
     * Unregisters whenever the receiver exists and clears the flag, so broadcasts sent while
     * paused are not received.
     */
    override fun onPause() {
        if (tokenReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver as TokenSentReceiver)
        }
        receiverRegistered = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!receiverRegistered) {
            tokenReceiver?.let {
                LocalBroadcastManager.getInstance(this).registerReceiver(it, IntentFilter("registrationComplete"))
            }
            receiverRegistered = true
        }
    }

    override fun onStart() {
        super.onStart()
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(this)
        // A resolvable error shows both a dialog and a notification, while an unresolvable one is
        // only logged. The registration service starts only on SUCCESS, and because this runs on
        // every onStart, it can start again each time the activity returns.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                // 4500 is the request code of the resolution dialog
                apiAvailability.showErrorDialogFragment(this, resultCode, 4500)
                apiAvailability.showErrorNotification(this, resultCode)
            } else {
                FirebaseCrashlytics.getInstance().log("This device is not supported.")
                Timber.tag("AppLog").e("This device is not supported.")
            }
        } else {
            RegistrationIntentService.Starter.start(this)
        }
    }

    /**
     * Saves the user as Gson JSON in preferences, then closes onboarding and opens MainActivity;
     * onUserUpdated does exactly the same.
     */
    override fun onUserLoaded(user: UserModel) {
        App.instance.preferences.setUser(Gson().toJson(user))
        finish()
        startActivity<MainActivity>()
    }

    override fun onUserUpdated(user: UserModel) {
        App.instance.preferences.setUser(Gson().toJson(user))
        finish()
        startActivity<MainActivity>()
    }

    override fun getEmail(): String {
        // Returns the ONBOARDING_AUTH route value, not an address.
        return Route.ONBOARDING_AUTH.value
    }

    /**
     * Replaces whatever is in ltAction inside the auth slide with the reset-password fragment,
     * passing the email under "email". Adding the transaction to the back stack lets back pop that
     * child.
     */
    override fun showError(email: String) {
        introSlide.childFragmentManager.commit {
            setCustomAnimations(
                R.anim.enter,
                R.anim.exit,
                R.anim.pop_enter,
                R.anim.pop_exit
            )

            replace(
                R.id.ltAction,
                ResetPasswordFragment().apply {
                    arguments = Bundle().apply {
                        putString(
                            "email",
                            email
                        )
                    }
                }
            )

            addToBackStack(null)
        }
    }

    class PageChangeListener(
        private val textView: TextView,
        private val adapter: TabPagerAdapter,
        private val switcher: TextSwitcher,
        private val activity: OnboardingActivity
    ) : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // do nothing
        }

        override fun onPageSelected(position: Int) {
            // The skip text is INVISIBLE, keeping its layout space, on page 0 and visible on every
            // other page.
            if (position > 0) {
                if (textView.visibility != View.VISIBLE) {
                    textView.visibility = View.VISIBLE
                }
            } else {
                textView.visibility = View.INVISIBLE
            }
            // With four pages, selecting 3 slides skip in from the right. Going back to 2 finds
            // skip showing and slides next in from the left. Moves among pages 0 to 2 leave the
            // label alone because it already reads next.
            if (position == adapter.count - 1) {
                switcher.setInAnimation(activity, R.anim.slide_in_right)
                switcher.setOutAnimation(activity, R.anim.slide_out_left)
                switcher.setText(activity.getString(R.string.skip))
            } else if ((switcher.currentView as TextView).text == activity.getString(R.string.skip)) {
                switcher.setInAnimation(activity, R.anim.slide_in_left)
                switcher.setOutAnimation(activity, R.anim.slide_out_right)
                switcher.setText(activity.getString(R.string.next))
            }
            App.instance.analyticsTracker.logScreen(activity, "tour/$position")
        }

        override fun onPageScrollStateChanged(state: Int) {
            // do nothing
        }
    }

    class TokenSentReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Logs only when the "sentTokenToServer" preference is true; otherwise the broadcast
            // is ignored.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("sentTokenToServer", false)) {
                Timber.tag("AppLog").d("Токен был отправлен на сервер")
            }
        }
    }
}
