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
import ads.CommentSource
import logging.Logger2
import crash.CrashReportSender
import crashconfig.CrashConfig
import cloud.CloudApp
import cloud.CloudOptions
import lifecycle.AppStateTracker
import checks.Requirements
import crashreporting.CrashReporting
import tasks.TaskSource
import inflation.InflationConfig
import events.EventsLogger
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.reactivex.plugins.RxJavaPlugins
import java.net.CookieManager
import java.net.CookiePolicy
import ru.cyber.R

class App : Application() {
    companion object {
        /**
         * Set first thing in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
    }

    var isReady: Boolean = false
    val cookieManager: CookieManager = CookieManager().apply {
        setCookiePolicy(CookiePolicy.ACCEPT_ALL)
    }
    /**
     * Lazy so the context is only touched on first access, after the application is attached.
     */
    val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(this))
    }
    var nightMode: Boolean = false
    var settingsHolder = AdsModel()
    val apiClient: ResourceProvider by lazy {
        AndroidResources(this)
    }
    val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(this)
    }
    val analyticsTracker: AppAnalytics by lazy {
        AppAnalytics(firebaseAnalytics)
    }
    val defaultService: EventRelay by lazy {
        EventRelay()
    }
    private val gson: Gson by lazy {
        Gson()
    }
    val preferences: AppPrefs by lazy {
        AppPrefs(this)
    }

    /**
     * Each read parses a new RateModel, so changes to the returned object persist only when
     * assigned back. A missing key parses to null, and a default is then created and stored.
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

    override fun onCreate() {
        super.onCreate()
        instance = this
        // If no running process matches this pid, the main-process setup below is skipped.
        val currentPid = android.os.Process.myPid()
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var appName = ""
        for (processInfo in am.runningAppProcesses) {
            if (processInfo.pid == currentPid) {
                appName = processInfo.processName
                break
            }
        }
        // The remaining setup runs only in the main process
        if (appName == this.packageName) {
            // Copies every field of the current config, then replaces errorActivityClass; the
            // override must stay after the copy or the copied class wins.
            val currentConfig = CrashReportSender.config
            val crashConfig = CrashConfig()
            crashConfig.backgroundMode = currentConfig.backgroundMode
            crashConfig.enabled = currentConfig.enabled
            crashConfig.showErrorDetails = currentConfig.showErrorDetails
            crashConfig.showRestartButton = currentConfig.showRestartButton
            crashConfig.logErrorOnRestart = currentConfig.logErrorOnRestart
            crashConfig.trackActivities = currentConfig.trackActivities
            crashConfig.minTimeBetweenCrashesMs = currentConfig.minTimeBetweenCrashesMs
            crashConfig.errorDrawable = currentConfig.errorDrawable
            crashConfig.errorActivityClass = currentConfig.errorActivityClass
            crashConfig.restartActivityClass = currentConfig.restartActivityClass
            crashConfig.eventListener = currentConfig.eventListener
            crashConfig.customCrashDataCollector = currentConfig.customCrashDataCollector
            crashConfig.errorActivityClass = ErrorActivity::class.java
            CrashReportSender.config = crashConfig
            RxDogTag.install()
            // Routes RxJava errors that have no subscriber to the logger.
            RxJavaPlugins.setErrorHandler(Logger2::e)
            val projectId = getString(R.string.firebase_project_id)
            val applicationId = getString(R.string.firebase_application_id)
            Requirements.requireNotEmpty(
                "ApplicationId must be set.",
                applicationId
            )
            val apiKey = getString(R.string.firebase_api_key)
            Requirements.requireNotEmpty("ApiKey must be set.", apiKey)
            val options = CloudOptions(applicationId, apiKey, projectId)
            // Register the shared background state listener once
            if (applicationContext is Application) {
                val application = applicationContext as Application
                // The unlocked check is a fast path; compareAndSet decides which caller registers.
                if (CloudApp.BackgroundStateListener.listenerRef.get() == null) {
                    val listener = CloudApp.BackgroundStateListener()
                    val listenerRef = CloudApp.BackgroundStateListener.listenerRef
                    while (true) {
                        val registered: Boolean
                        if (listenerRef.compareAndSet(null, listener)) {
                            registered = true
                        } else {
                            if (listenerRef.get() == null) {
                                // The slot was cleared after the failed swap, so try again instead
                                // of giving up.
                                continue
                            }
                            registered = false
                        }
                        if (registered) {
                            val tracker = AppStateTracker.INSTANCE
                            synchronized(tracker) {
                                // The initialized flag keeps the lifecycle and component callbacks
                                // from being registered twice.
                                if (!tracker.initialized) {
                                    application.registerActivityLifecycleCallbacks(tracker)
                                    application.registerComponentCallbacks(tracker)
                                    tracker.initialized = true
                                }
                            }
                            synchronized(tracker) {
                                tracker.listeners.add(listener)
                            }
                        }
                        break
                    }
                }
            }
            val context: Context = if (applicationContext == null) {
                this
            } else {
                applicationContext
            }
            // INSTANCES is guarded by LOCK. A second "[DEFAULT]" registration fails requireState,
            // so this block must run once per process; start runs outside the lock.
            val cloudApp = synchronized(CloudApp.LOCK) {
                val instances = CloudApp.INSTANCES
                Requirements.requireState(
                    !instances.containsKey("[DEFAULT]"),
                    "FirebaseApp name [DEFAULT] already exists!"
                )
                Requirements.requireNotNull(context, "Application context cannot be null.")
                val app = CloudApp(context, options, "[DEFAULT]")
                instances.put("[DEFAULT]", app)
                app
            }
            cloudApp.start()
            // Turn crash report collection on and persist the choice
            val arbiter = CrashReporting.getInstance().core.collectionArbiter
            val enabled: Boolean? = true
            synchronized(arbiter) {
                // A non-null value bypasses the manifest setting and is persisted under the key
                // below.
                if (enabled != null) {
                    arbiter.usesManifestSetting = false
                }
                val collectionEnabled: Boolean?
                if (enabled != null) {
                    collectionEnabled = enabled
                } else {
                    val app = arbiter.app
                    app.checkNotDeleted()
                    collectionEnabled = arbiter.readManifestSetting(app.applicationContext)
                }
                arbiter.collectionEnabled = collectionEnabled
                val editor = arbiter.prefs.edit()
                if (enabled != null) {
                    editor.putBoolean("firebase_crashlytics_collection_enabled", enabled)
                } else {
                    editor.remove("firebase_crashlytics_collection_enabled")
                }
                editor.apply()
                // Enabling resolves the pending task once; disabling after resolution swaps in an
                // unresolved task so later waiters wait again.
                synchronized(arbiter.taskLock) {
                    if (arbiter.isCollectionEnabled()) {
                        if (!arbiter.taskResolved) {
                            arbiter.enabledTask.complete(null)
                            arbiter.taskResolved = true
                        }
                    } else if (arbiter.taskResolved) {
                        arbiter.enabledTask = TaskSource()
                        arbiter.taskResolved = false
                    }
                }
            }
            val inflationBuilder = InflationConfig.Builder()
            val interceptor = CalligraphyInterceptor(
                CalligraphyConfig.Builder()
                    .setDefaultFontPath("fonts/play_regular.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build()
            )
            inflationBuilder.interceptors.add(interceptor)
            // toList copies the interceptors, so later changes to the builder do not reach the
            // config.
            InflationConfig.instance = InflationConfig(
                inflationBuilder.interceptors.toList(),
                inflationBuilder.reflection,
                inflationBuilder.customViewCreation
            )
            EventsLogger.activate(this, null)
            MobileAds.initialize(this) {
            }
        }
        val config = YandexMetricaConfig.newConfigBuilder("YOUR_YANDEX_METRICA_API_KEY")
        val yandexMetricaConfig = config.build()
        val configBuilder =
            com.yandex.metrica.h_2.cpcwh(
                yandexMetricaConfig,
                CommentSource.asList(
                    arrayOf(
                        "https://startup.mobile.yandex.net",
                        "https://startup.mobile.webvisor.com",
                        "https://u.startup.mobile.webvisor.com"
                    )
                )
            )
        YandexMetrica.activate(this, configBuilder)
        YandexMetrica.enableActivityAutoTracking(this)
        // Defaults to false when the key has never been written.
        nightMode = preferences.defaultPrefs.getBoolean("nightMode", false)
    }
}
