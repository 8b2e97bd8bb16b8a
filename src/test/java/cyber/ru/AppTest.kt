package cyber.ru

import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/**
 * Base of the tests that run the app: each test starts cyber.ru.App as a process start does.
 * Robolectric keeps library statics between tests, so what a process end clears is cleared here.
 */
// The app's conscrypt-android classes stand before Robolectric's on the class path.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @After
    fun endProcess() {
        FirebaseApp.clearInstancesForTest()
    }
}
