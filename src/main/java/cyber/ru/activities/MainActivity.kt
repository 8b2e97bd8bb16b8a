/*
 * Hosts the app's main screen. It places a MainFragment at a chosen tab position and forwards most
 * view callbacks to it, such as loading, errors, user changes and back presses; these calls do
 * nothing when no MainFragment is attached. On creation it also runs several side tasks in order:
 * counting launches toward a rate-app dialog, loading server notifications into at most one
 * MaterialDialog, and listening for the token-registration broadcast. It also subscribes stored
 * favourites on the first launch and, from the seventh creation on, loads an interstitial ad.
 * Preference-backed fields keep counters and flags across launches, while onPause and onResume
 * keep the broadcast receiver and the ad window in step with visibility.
 */
package cyber.ru.activities

import androidx.core.app.NotificationManagerCompat
import app.model.NotificationModel
import af.NewsFragment
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.preference.PreferenceManager
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import cyber.ru.App
import cyber.ru.feedback.FeedbackActivity
import cyber.ru.gcm.RegistrationIntentService
import cyber.ru.model.UserModel
import app.presenter.NotificationsPresenter
import app.presenter.ErrorCodeMapper
import app.presenter.ImagePresenter
import id.IntPreferenceFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.listeners.DismissAndFinishAction
import app.ui.listeners.DismissDialogAction
import app.ui.listeners.DismissDialogAltAction
import app.ui.listeners.RateAppAction
import app.ui.listeners.DismissAndFinishAltAction
import app.ui.listeners.DismissDialogThirdAction
import app.ui.listeners.AuthFavoriteBaseActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import app.ui.MainFragment
import app.ui.Settings
import cyber.ru.applist.AppListActivity
import app.analytics.Route
import ru.cyber.R
import ui.feedback.ReloadCallbacks
import ui.feedback.LoginView
import app.common.showDisableSystemNotificationDialog
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import com.afollestad.materialdialogs.MaterialDialog as f_2

class MainActivity : AuthFavoriteBaseActivity(R.layout.activity_main), LoginView, NewsFragment, ReloadCallbacks {
    /**
     * Persisted launch counter. It grows by one per onCreate until it reaches 6, and from then on
     * every onCreate loads the interstitial instead.
     */
    private var count: Int by IntPreferenceFactory.intPreference(0, "count")
    private var recreate: Boolean by IntPreferenceFactory.booleanPreference("recreate", false)
    /**
     * Read by the token receiver to choose between a debug log line and a toast.
     */
    private var sentToken: Boolean by IntPreferenceFactory.booleanPreference("sentTokenToServer", false)
    /**
     * Persisted hash of the last info-notification text shown, so the same text is skipped on
     * later launches too.
     */
    private var hash: Int by IntPreferenceFactory.intPreference(0, "hash")
    /**
     * True until the first onCreate has run the favourites subscription block, then stored as
     * false.
     */
    private var firstLaunch: Boolean by IntPreferenceFactory.booleanPreference("firstLaunch", true)
    /**
     * Read when the night-mode setting changes and copied to App.instance.nightMode before the
     * restart.
     */
    private var nightMode: Boolean by IntPreferenceFactory.booleanPreference("nightMode", false)

    /**
     * Assigned in onCreate, which must run before onRefresh can use it.
     */
    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>


    /**
     * Guards LocalBroadcastManager registration. onCreate followed by onResume registers the
     * receiver only once, and onPause clears the flag so the next onResume registers again.
     */
    private var receiverRegistered = false
    /**
     * Tab index given to a new MainFragment: 1 unless the launching intent carries a "position"
     * extra.
     */
    private var startPosition: Int = 1
    /**
     * Null when no MainFragment is attached, which turns every forwarding call below into a no-op.
     */
    private var mainFragment: MainFragment? = null
    /**
     * Holds at most one notification dialog; a new one is built only when none exists or the
     * previous one is no longer showing.
     */
    private var currentDialog: f_2? = null
    private var tokenReceiver: BroadcastReceiver? = null
    private var interstitialAd: InterstitialAd? = null

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Cleared by the ticker's final run or by onPause; onAdLoaded shows the ad only while this is
     * still true.
     */
    private var tickerActive = true

    // Keeps the interstitial allowed for about five seconds after it starts loading
    private val tickRunnable = object : Runnable {
        private var tickCount = 0
        // First posted with a one-second delay, so runs come at about 1 s, 2 s and so on. Runs one
        // to five raise tickCount to 5 and repost, and the sixth run, about six seconds after
        // posting, clears tickerActive and stops.
        override fun run() {
            if (tickCount <= 4) {
                tickCount++
                handler.postDelayed(this, 1000)
            } else {
                tickerActive = false
                handler.removeCallbacks(this)
            }
        }
    }

    override fun onRetry() {
        // Switches the main pager to page index 3.
        mainFragment?.getBinding()?.pager?.currentItem = 3
    }

    override fun onUserSelected(userModel: UserModel?) {
        super.onUserSelected(userModel)
        // The !! only applies when a main fragment exists; with none attached a null user is
        // simply ignored.
        mainFragment?.onUserLoaded(userModel!!)
    }

    override fun getEmail(): String {
        // Returns the profile route's value.
        return Route.PROFILE.value
    }

    override fun showLoading() {
        mainFragment?.showLoading()
    }

    override fun onRefresh() {
        // Opens settings through the launcher, whose callback recreates this activity on any
        // return.
        val i = Intent(this, SettingsActivity::class.java)
        settingsLauncher.launch(i)
    }

    override fun onBack() {
        mainFragment?.onBack()
    }

    override fun showError(error: String) {
        mainFragment?.showError(error)
    }

    override fun showNotificationDialogs(list: List<NotificationModel>) {

        // Looks for notifications in priority order: a type 3 block message, else a type 2 update
        // prompt within this build's range, else a type 1 info message. Only the first matching
        // tier is handled, and the method returns after it.
        val notificationBlock = list.firstOrNull { it.type == 3 }
        if (notificationBlock != null) {
            // If a dialog is already on screen, the new notification is dropped rather than
            // queued.
            if (currentDialog == null || !currentDialog!!.isShowing) {
                currentDialog = f_2(this)
                // Only the "ru" text entry is used; without it the dialog falls back to the
                // notification_block string.
                val message = notificationBlock.text?.get("ru")
                if (message != null) currentDialog!!.message(null, message)
                else currentDialog!!.message(R.string.notification_block)

                // A blocking notice cannot be cancelled and offers only an exit action, which
                // dismisses and finishes. Otherwise the dialog gets only an OK button that
                // dismisses.
                if (notificationBlock.block) {
                    currentDialog!!.cancelable(false)
                    currentDialog!!.negativeButton(
                        R.string.notification_exit, null,
                        DismissAndFinishAction(currentDialog!!, this)
                    )
                } else {
                    currentDialog!!.positiveButton(
                        R.string.notification_ok, null,
                        DismissDialogAction(currentDialog!!)
                    )
                }
                currentDialog!!.show()
            }
            return
        }

        // 132 is this build's version code, checked against the notification's version range
        val notificationUpdate = list.firstOrNull { it.type == 2 }
        // Both bounds are inclusive: buildFrom 120 with buildTo 140 matches, while buildTo 131
        // does not, and the list falls through to info messages.
        if (notificationUpdate != null && 132 >= notificationUpdate.buildFrom && 132 <= notificationUpdate.buildTo) {

            if (currentDialog == null || !currentDialog!!.isShowing) {
                currentDialog = f_2(this)
                // noAutoDismiss keeps the dialog open after a button press, leaving the closing to
                // the button actions.
                currentDialog!!.noAutoDismiss()
                val message = notificationUpdate.text?.get("ru")
                if (message != null) currentDialog!!.message(null, message)
                if (notificationUpdate.buildTo == 0) notificationUpdate.buildTo = 132
                // The update button runs RateAppAction for both blocking and non-blocking prompts.
                currentDialog!!.positiveButton(
                    R.string.notification_update, null,
                    RateAppAction(currentDialog!!, this)
                )
                // Blocking prompts get a non-cancellable dialog with an exit action. Other prompts
                // get a cancellable dialog with a "no" action that only dismisses.
                if (notificationUpdate.block) {
                    currentDialog!!.cancelable(false)
                    if (132 >= notificationUpdate.buildFrom && 132 <= notificationUpdate.buildTo) {
                        currentDialog!!.negativeButton(
                            R.string.notification_exit, null,
                            DismissAndFinishAltAction(currentDialog!!, this)
                        )
                        currentDialog!!.show()
                    }
                } else {
                    currentDialog!!.cancelable(true)
                    if (132 >= notificationUpdate.buildFrom && 132 <= notificationUpdate.buildTo) {
                        currentDialog!!.negativeButton(
                            R.string.notification_no, null,
                            DismissDialogThirdAction(currentDialog!!)
                        )
                        currentDialog!!.show()
                    }
                }
            }
            return
        }

        val notificationInfo = list.firstOrNull { it.type == 1 }
        if (notificationInfo != null) {
            if (currentDialog == null || !currentDialog!!.isShowing) {
                currentDialog = f_2(this)
                // Without a "ru" text, the dialog shows with only its OK button and the stored
                // hash is left unchanged.
                val notNull = notificationInfo.text?.get("ru")
                if (notNull != null) {
                    // an info message is shown only once
                    if (hash == notNull.hashCode()) return
                    // Stored before showing, so a text seen once is skipped on later calls and
                    // launches even if the dialog is closed at once. In that early-return case,
                    // the freshly built dialog is never shown.
                    hash = notNull.hashCode()
                    currentDialog!!.message(null, notNull)
                }
                currentDialog!!.positiveButton(
                    R.string.notification_ok, null,
                    DismissDialogAltAction(currentDialog!!)
                )
                currentDialog!!.show()
            }
        }
    }

    /**
     * The settings rows of the Profile tab (SettingsFragment) ask this host to go on: the
     * notification, feedback and app-list screens open over it, and the logout row reaches the
     * profile page, which forgets the user and flips back to sign-in.
     */
    override fun onNavigationRequested(route: Route) {
        // Routes not listed here are ignored.
        when (route) {
            Route.PROFILE_NOTIFICATION_SETTINGS -> startActivity(Intent(this, NotificationActivity::class.java))
            Route.SETTINGS_FEEDBACK -> startActivity(Intent(this, FeedbackActivity::class.java))
            Route.SETTINGS_APPS -> startActivity(Intent(this, AppListActivity::class.java))
            Route.PROFILE_SETTINGS_EXIT -> mainFragment?.onLogout()
            else -> {}
        }
    }

    /**
     * The night-mode switch has stored its value: the theme is applied by starting this activity
     * again on the Profile tab (position 4), where the switch was.
     */
    override fun onSettingsChosen(setting: Settings) {
        // Other settings are ignored here.
        if (setting == Settings.NIGHT_MODE_CONTRAST) {
            // Uses the value the switch has already stored, copies it to the app and records it as
            // the "theme" user property.
            App.instance.nightMode = nightMode
            App.instance.analyticsTracker.setUserProperty(5, "theme", if (nightMode) "night" else "day")
            // The old instance is finished and the new one opens with position 4, so the back
            // stack holds only the restarted screen.
            finish()
            startActivity(Intent(this, MainActivity::class.java).putExtra("position", 4))
        }
    }

    override fun onUserLoaded(userModel: UserModel) {
        // Saves the user through saveUser before the fragment is told about it.
        saveUser(userModel)
        mainFragment?.onUserLoaded(userModel)
    }

    override fun hideLoading() {
        mainFragment?.hideLoading()
    }

    override fun onUserUpdated(userModel: UserModel) {
        mainFragment?.onUserUpdated(userModel)
    }

    override val typeKey: String get() {
        return ""
    }

    override val nameKey: String get() {
        return "byId"
    }

    override fun getId(): String {
        // Falls back to an empty id when no main fragment is attached or it reports no screen id.
        val id = mainFragment?.screenId()
        return id ?: ""
    }

    override fun onBackPressed() {
        // mainFragment is null only when no main fragment is attached, so back then falls through
        // to super and every forwarding method does nothing.
        if (mainFragment == null) super.onBackPressed() else mainFragment?.getCurrentFragment()?.handleBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered on the registry under a fixed key; whatever result comes back, the activity
        // is recreated so changed settings apply.
        settingsLauncher = activityResultRegistry.register("settings_main", ActivityResultContracts.StartActivityForResult()) {
            recreate()
        }

        // Example: the night-mode restart passes 4, opening the Profile tab; a plain launch uses
        // 1.
        intent?.let { startPosition = it.getIntExtra("position", 1) }

        // On a fresh start, a new MainFragment is added with the tab position. After a restore,
        // the existing fragment is looked up instead, so the position extra is not applied again.
        if (savedInstanceState == null) {
            mainFragment = MainFragment()
            mainFragment!!.arguments = Bundle().apply { putInt("position", startPosition) }
            replaceFragment(R.id.ltShare, mainFragment!!)
        } else {
            // The as? cast yields null if the container holds something else, which disables
            // forwarding.
            mainFragment = supportFragmentManager.findFragmentById(R.id.ltShare) as? MainFragment
        }

        val app = App.instance
        val rateApp = app.rate
        // The rate prompt is considered only while the user has neither rated nor left feedback.
        if (!rateApp.isRate && !rateApp.hasFeedback) {
            val countShow: Int = rateApp.countShow
            // Trace: countShow from 0 to 5 just increments. At 6, 16, 26 and so on, isNeedToShow
            // becomes true, and the dialog appears only if more than five days have passed since
            // lastShow; countShow then becomes 7. If fewer days have passed, the count stays at 6
            // and the check repeats next launch. Other values above 6 just increment.
            if (countShow < 6) rateApp.countShow = countShow + 1 else {
                rateApp.isNeedToShow = countShow % 10 == 6
                if (rateApp.isNeedToShow) {
                    val now = Calendar.getInstance().time
                    val nowMillis = now.time
                    val diffInMillis: Long = nowMillis - rateApp.lastShow
                    // TimeUnit conversion truncates, so 5 days and 23 hours counts as 5 and fails
                    // the check.
                    val diffInDays = TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS)
                    if (diffInDays > 5) {
                        rateApp.lastShow = nowMillis
                        rateApp.isNeedToShow = false
                        rateApp.countShow++
                        val showLeaveReview = {
                            startActivity(Intent(this, FeedbackActivity::class.java))
                        }

                        val dialog = f_2(this)
                        dialog.customView(R.layout.dialog_rate_app)
                        val app1 = App.instance
                        val mRate1 = app1.rate
                        // The !! lookups require dialog_rate_app to contain all three buttons.
                        dialog.findViewById<Button>(R.id.btnFeedback)!!.setOnClickListener {
                            // Feedback sets isNeedToShow on the rate object read from
                            // App.instance, writes it back and opens FeedbackActivity.
                            mRate1.isNeedToShow = true
                            App.instance.rate = mRate1
                            showLeaveReview()
                            dialog.dismiss()
                        }
                        dialog.findViewById<Button>(R.id.btnLater)!!.setOnClickListener {
                            dialog.dismiss()
                        }
                        dialog.findViewById<Button>(R.id.btnRate)!!.setOnClickListener {
                            // Rating sets isRate, which the check above uses to stop all future
                            // prompts, then runs RateAppAction on the dialog.
                            mRate1.isRate = true
                            App.instance.rate = mRate1
                            RateAppAction(dialog, this)(dialog)
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                } else rateApp.countShow = countShow + 1
            }
            // Written back whether or not the dialog was shown, persisting the new countShow and
            // flags.
            App.instance.rate = rateApp
        }

        // Loads the remote config and maps it to notifications on an io thread, then hands them to
        // the presenter on the main thread. bindToLifecycle ends the stream with this activity,
        // doOnDispose informs the presenter, and errors are only printed.
        val notificationsPresenter = NotificationsPresenter(this, this)
        notificationsPresenter.repository.api.getDota2Config()
            .doOnNext { ErrorCodeMapper(it) }
            .map { notificationsPresenter.mapNotifications(it) }
            .doOnDispose { notificationsPresenter.onDisposed() }
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ notificationsPresenter.onNotificationsLoaded(it) }, { it.printStackTrace() })

        // Listens for the local "registrationComplete" broadcast; when it arrives, sentToken picks
        // either a debug log or a token_not_received toast.
        tokenReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (sentToken) {
                    Timber.tag("AppLog").d("Токен был отправлен на сервер")
                } else {
                    val text = getString(R.string.token_not_received)
                    Toast.makeText(this@MainActivity, text, Toast.LENGTH_SHORT).show()
                }
            }
        }
        if (!receiverRegistered) {
            LocalBroadcastManager.getInstance(this).registerReceiver(
                tokenReceiver!!,
                IntentFilter("registrationComplete")
            )
        }
        receiverRegistered = true

        // Runs only once, because firstLaunch is cleared at the end whichever branch is taken.
        if (firstLaunch) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            // Each stored id must parse as an Int, or toInt throws NumberFormatException. Player
            // ids come before team ids in the combined list.
            val playerIds = (prefs.getStringSet("players", LinkedHashSet<String>()) ?: emptySet()).toList()
            val teamIds = (prefs.getStringSet("teams", LinkedHashSet<String>()) ?: emptySet()).toList()
            val array = ArrayList<Int>()
            playerIds.forEach {
                array.add(it.toInt())
            }
            teamIds.forEach {
                array.add(it.toInt())
            }

            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                if (App.instance.preferences.user != null) {
                    val params = HashMap<String, String>()
                    // Example: players {"12","7"} and teams {"3"} are sent as add=12,7,3.
                    params["add"] = array.joinToString(",")
                    val favoritesPresenter = presenter
                    api.ApiProvider().api.updateFavTags(params)
                        .doOnNext { ErrorCodeMapper(it) }
                        .doOnDispose { Timber.tag("AppLog").d("${ImagePresenter::class.java} is unsubscribe") }
                        .compose(bindToLifecycle())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ favoritesPresenter.view?.onItemsUpdated(array) }, { Timber.tag("AppError").e(it) })
                } else {
                    // Without a signed-in user, the ids go through subscribeIds instead.
                    this.subscribeIds(array, false)
                }
            } else {
                // With system notifications off, nothing is subscribed; only the dialog is shown,
                // and firstLaunch is still cleared.
                showDisableSystemNotificationDialog(this)
            }
            firstLaunch = false
        }


        if (count < 6) {
            count = count + 1
        } else {
            // The ticker window starts before loading, so an ad that finishes loading after
            // tickerActive is cleared is not shown.
            handler.postDelayed(tickRunnable, 1000L)
            interstitialAd = InterstitialAd(this)
            interstitialAd!!.setAdUnitId(App.instance.settingsHolder.fullscreenId)
            interstitialAd!!.setInterstitialAdEventListener(object : InterstitialAdEventListener {
                override fun onAdLoaded() {
                    if (interstitialAd != null && tickerActive) {
                        // App.instance.isInterstitialShown allows only one display for as long as
                        // that flag stays set, across activity instances.
                        if (!App.instance.isInterstitialShown) {
                            if (interstitialAd?.isLoaded == true) {
                                App.instance.isInterstitialShown = true
                                interstitialAd?.show()
                            }
                        }
                    }
                }

                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                }

                override fun onAdShown() {
                }

                override fun onAdDismissed() {
                }

                override fun onAdClicked() {
                }

                override fun onLeftApplication() {
                }

                override fun onReturnedToApplication() {
                }

                override fun onImpression(impressionData: ImpressionData?) {
                }
            })
            interstitialAd?.loadAd(AdRequest.Builder().build())
        }
    }

    override fun onDestroy() {
        // Destroys the ad and drops any pending tick, so the runnable stops reposting once this
        // activity ends.
        interstitialAd?.destroy()
        handler.removeCallbacks(tickRunnable)
        super.onDestroy()
    }

    override fun onPause() {
        // Unregistering here pairs with registering in onResume; clearing the flag lets onResume
        // register again.
        tokenReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(
                it
            )
        }
        receiverRegistered = false
        // A paused activity never shows the ad, even if it returns inside the window.
        tickerActive = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Skipped right after onCreate, which has already registered the receiver.
        if (!receiverRegistered) {
            tokenReceiver?.let {
                LocalBroadcastManager.getInstance(this).registerReceiver(
                    it,
                    IntentFilter("registrationComplete")
                )
            }
        }
        receiverRegistered = true
    }

    override fun onStart() {
        super.onStart()
        // Play services check; the registration service starts only when they are available
        val availability = GoogleApiAvailability.getInstance()
        val resultCode = availability.isGooglePlayServicesAvailable(this)
        var available = false
        // 0 is ConnectionResult.SUCCESS. Any other code either gets the Play services error dialog
        // (request code 4500) plus a notification when the user can resolve it, or is logged to
        // Crashlytics and Timber.
        if (resultCode != 0) {
            if (availability.isUserResolvableError(resultCode)) {
                availability.showErrorDialogFragment(this, resultCode, 4500, null)
                availability.showErrorNotification(this, resultCode)
            } else {
                FirebaseCrashlytics.getInstance().log("This device is not supported.")
                Timber.tag("AppLog").e("This device is not supported.")
            }
        } else {
            available = true
        }
        if (available) {
            // Started on every onStart while Play services are present, not only on the first
            // launch.
            RegistrationIntentService.Starter.start(this)
        }
    }
}
