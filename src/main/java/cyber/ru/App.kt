/*
 * Process-wide Application that holds shared objects and sets up third-party services when the
 * process starts. onCreate publishes the instance through the companion first. Most services are
 * lazy and are built on first read against this context. onCreate finds the current process name
 * by pid and runs the crash screen, Rx error handling, Firebase, fonts, Facebook and ads setup
 * only in the main process, while metrics activation and the night mode read run in every process.
 * Rating state is stored as JSON in app preferences and is read back with a default.
 */
package cyber.ru

import app.model.AdsModel
import app.model.RateModel
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.uber.rxdogtag.RxDogTag
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.mobile.ads.common.MobileAds
import cyber.ru.activities.ErrorActivity
import app.analytics.AppAnalytics
import app.common.AndroidResources
import app.common.AppPrefs
import app.common.EventRelay
import app.common.ResourceProvider
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.github.inflationx.viewpump.ViewPump
import timber.log.Timber
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.reactivex.plugins.RxJavaPlugins
import java.net.CookieManager
import java.net.CookiePolicy
import ru.cyber.R

class App : Application() {
    companion object {
        /**
         * Assigned at the start of onCreate; because it is lateinit, reading it before then
         * throws.
         */
        lateinit var instance: App
    }

    var isReady: Boolean = false
    /**
     * Accepts cookies from any host and keeps them only in memory, unlike cookieJar.
     */
    val cookieManager: CookieManager = CookieManager().apply {
        setCookiePolicy(CookiePolicy.ACCEPT_ALL)
    }
    /**
     * Built on first use; the SharedPreferences persistor keeps cookies across process restarts.
     */
    val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(this))
    }
    var nightMode: Boolean = false
    /** Set once an interstitial is shown, so at most one shows while the process lives. */
    var isInterstitialShown: Boolean = false
    var settingsHolder = AdsModel()
    val apiClient: ResourceProvider by lazy {
        AndroidResources(this)
    }
    val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(this)
    }
    /**
     * The first read also creates firebaseAnalytics, which this wraps.
     */
    val analyticsTracker: AppAnalytics by lazy {
        AppAnalytics(firebaseAnalytics)
    }
    /** The same tracker, under the name the series screens' click listeners read it by. */
    val analytics: AppAnalytics
        get() = analyticsTracker
    val defaultService: EventRelay by lazy {
        EventRelay()
    }
    val gson: Gson by lazy {
        Gson()
    }
    val preferences: AppPrefs by lazy {
        AppPrefs(this)
    }

    /**
     * Stored as JSON under the key "rate". When nothing is saved, fromJson of null gives null, so
     * a default RateModel is created and saved, and later reads return that stored copy. The
     * setter overwrites the same key. Both writes use apply, which persists asynchronously.
     */
    var rate: RateModel
        get() {
            val json = preferences.appPrefs.getString("rate", null)
            var lastRate = gson.fromJson(json, RateModel::class.java)
            if (lastRate == null) {
                lastRate = RateModel()
                preferences.appPrefs.edit()
                    .putString("rate", gson.toJson(lastRate))
                    .apply()
            }
            return lastRate
        }
        set(value) {
            preferences.appPrefs.edit()
                .putString("rate", gson.toJson(value))
                .apply()
        }

    /**
     * Turns the app's own push setting ("subscribe") back on.
     */
    fun enableNotifications(context: Context) {
        // Writes true under "subscribe" in the context's default shared preferences,
        // asynchronously through apply.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("subscribe", true).apply()
    }

    override fun onCreate() {
        super.onCreate()
        // Set before any setup so that code running during the setup below, or later, can reach
        // the app through App.instance.
        instance = this
        val currentPid = android.os.Process.myPid()
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var appName = ""
        // Matches entries by pid and stops at the first one, whose process name then decides
        // whether the main-process setup runs.
        for (processInfo in am.runningAppProcesses) {
            if (processInfo.pid == currentPid) {
                appName = processInfo.processName
                break
            }
        }
        // The remaining setup runs only in the main process
        if (appName == this.packageName) {
            // Starts from the current config and replaces only the error screen.
            CaocConfig.Builder.create()
                .errorActivity(ErrorActivity::class.java)
                .apply()
            // Installed before the error handler so errors from RxJava carry the location where
            // the stream was subscribed.
            RxDogTag.install()
            // With a handler set, errors RxJava cannot deliver are logged rather than passed to
            // the thread's uncaught exception handler.
            RxJavaPlugins.setErrorHandler { Timber.e(it) }
            val projectId = getString(R.string.firebase_project_id)
            val applicationId = getString(R.string.firebase_application_id)
            val apiKey = getString(R.string.firebase_api_key)
            // The builder requires a non-empty ApplicationId and ApiKey.
            val options = FirebaseOptions.Builder()
                .setApplicationId(applicationId)
                .setApiKey(apiKey)
                .setProjectId(projectId)
                .build()
            // Creates the default FirebaseApp from the string resources read above; Crashlytics
            // and analytics below depend on it.
            FirebaseApp.initializeApp(this, options)
            // Turn crash report collection on and persist the choice
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
            val interceptor = CalligraphyInterceptor(
                CalligraphyConfig.Builder()
                    .setDefaultFontPath("fonts/play_regular.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build()
            )
            // Views inflated through a ViewPump-wrapped context get play_regular as their default
            // font unless their fontPath attribute names another.
            ViewPump.init(ViewPump.builder().addInterceptor(interceptor).build())
            // activateApp needs the SDK started; a no-op where its init provider already did.
            FacebookSdk.sdkInitialize(this)
            AppEventsLogger.activateApp(this, null)
            // The completion callback is empty, so initialization finishes in the background and
            // nothing waits on it.
            MobileAds.initialize(this) {
            }
        }
        // This sits outside the process check, so metrics are activated in every process of the
        // app.
        val config = YandexMetricaConfig.newConfigBuilder("YOUR_YANDEX_METRICA_API_KEY")
        val yandexMetricaConfig = config.build()
        YandexMetrica.activate(this, yandexMetricaConfig)
        YandexMetrica.enableActivityAutoTracking(this)
        // Defaults to false when the key has never been saved.
        nightMode = preferences.defaultPrefs.getBoolean("nightMode", false)
    }
}
