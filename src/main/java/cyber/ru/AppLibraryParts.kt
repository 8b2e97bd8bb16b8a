// The library start-up code that R8 inlined into App.onCreate (Facebook SDK, Crashlytics, ViewPump
// and AppMetrica configuration), as the release build holds it. It reaches library internals that
// have no public API; App calls each library's public entry point in its place, so this file stays
// out of the build (build/not-compiling.txt).

package cyber.ru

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
            /**
             * Builds a fresh CrashConfig by copying every field of the current one, so the error
             * activity set further down is the only setting that differs once the copy replaces
             * CrashReportSender.config.
             */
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
            /**
             * This comes after the field copy, so ErrorActivity wins over whatever error activity
             * the current config held.
             */
            crashConfig.errorActivityClass = ErrorActivity::class.java
            CrashReportSender.config = crashConfig
            /**
             * Both checks run before CloudOptions is built, so an empty application id or API key
             * stops start-up here. The cloud app is then never created or stored.
             */
            Requirements.requireNotEmpty(
                "ApplicationId must be set.",
                applicationId
            )
            Requirements.requireNotEmpty("ApiKey must be set.", apiKey)
            val options = CloudOptions(applicationId, apiKey, projectId)
            // Register the shared background state listener once
            if (applicationContext is Application) {
                val application = applicationContext as Application
                // The shared listener is registered at most once per process. The compare-and-set
                // loop retries only when a failed swap finds the slot empty again. It stops
                // without registering once another listener holds the reference.
                if (CloudApp.BackgroundStateListener.listenerRef.get() == null) {
                    val listener = CloudApp.BackgroundStateListener()
                    val listenerRef = CloudApp.BackgroundStateListener.listenerRef
                    while (true) {
                        val registered: Boolean
                        if (listenerRef.compareAndSet(null, listener)) {
                            registered = true
                        } else {
                            if (listenerRef.get() == null) {
                                continue
                            }
                            registered = false
                        }
                        if (registered) {
                            // The tracker hooks into activity and component callbacks only while
                            // its initialized flag is false, and it checks that flag under its own
                            // lock. Each newly registered listener is then added to the tracker's
                            // list under the same lock.
                            val tracker = AppStateTracker.INSTANCE
                            synchronized(tracker) {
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
            /**
             * Falls back to this object when no application context is set, so the cloud app below
             * is given a non-null context.
             */
            val context: Context = if (applicationContext == null) {
                this
            } else {
                applicationContext
            }
            /**
             * Under the shared lock, the "[DEFAULT]" name can be taken only once. A second
             * start-up fails in requireState before any new instance is created or put into
             * INSTANCES.
             */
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
            /**
             * The instance is started after it is stored in INSTANCES and after the lock is
             * released.
             */
            cloudApp.start()
            val arbiter = CrashReporting.getInstance().core.collectionArbiter
            val enabled: Boolean? = true
            /**
             * Because enabled is non-null, the manifest setting stops counting. The value is kept
             * on the arbiter and also written to its preferences under the collection key with
             * apply(), which saves asynchronously.
             */
            synchronized(arbiter) {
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
                // Keeps enabledTask in step with the flag. When collection is on, the task is
                // completed once and marked resolved. When collection is off after having
                // resolved, a fresh unresolved TaskSource is swapped in.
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
            /**
             * Installs a shared inflation config holding just this interceptor. The interceptor
             * list is copied with toList(), so later changes to the builder's list do not reach
             * the installed config.
             */
            val inflationBuilder = InflationConfig.Builder()
            inflationBuilder.interceptors.add(interceptor)
            InflationConfig.instance = InflationConfig(
                inflationBuilder.interceptors.toList(),
                inflationBuilder.reflection,
                inflationBuilder.customViewCreation
            )
            EventsLogger.activate(this, null)
        /**
         * The config passed to activation is derived from yandexMetricaConfig together with the
         * three startup hosts, which are listed in this order.
         */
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
        /**
         * Activation receives the derived configBuilder rather than yandexMetricaConfig itself.
         */
        YandexMetrica.activate(this, configBuilder)
