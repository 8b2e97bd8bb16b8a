package cyber.ru

import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import stubs.server.StubServer

/**
 * Base of the tests that run the app: each test starts cyber.ru.App as a process start does.
 * Robolectric keeps library statics between tests, so what a process end clears is cleared here.
 * The replacement backend runs on a free loopback port, and the app's URL settings point at it.
 */
// The app's conscrypt-android classes stand before Robolectric's on the class path.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /** One server for the whole run, as clients built once keep the address they were given. */
        val server: StubServer by lazy { StubServer.start() }
    }

    @Before
    fun pointAtServer() {
        App.instance.preferences.appPrefs.edit()
            .putString("sports_url", server.url())
            .putString("url", server.url())
            .putString("graphql_url", server.graphqlUrl())
            .putString("apps_url", server.url())
            .putString("photo_url", server.url())
            .commit()
    }

    @After
    fun endProcess() {
        FirebaseApp.clearInstancesForTest()
        // JobIntentService keeps each service's enqueuer, bound to the JobScheduler of the process that made it.
        (androidx.core.app.JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // FileProvider keeps each authority's roots, which name this test's own data directory.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }
}
