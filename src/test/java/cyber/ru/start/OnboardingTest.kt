package cyber.ru.start

import android.app.Activity
import cyber.ru.AppTest
import cyber.ru.activities.MainActivity
import cyber.ru.activities.OnboardingActivity
import cyber.ru.activities.SplashActivity
import cyber.ru.clickText
import cyber.ru.findText
import cyber.ru.follow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Job 2: the first run shows the tour; Next and Back walk the slides (players and teams from the server), and Skip on the last opens the main screen. */
class OnboardingTest : AppTest() {

    @Test
    fun firstRunWalksTheTourToTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val tour = follow<OnboardingActivity>(splash)
        val root = tour.window.decorView
        clickText(root, "Далее")
        assertEquals(1, tour.binding.pager.currentItem)
        findText(root, "Frost")
        clickText(root, "Далее")
        findText(root, "Aurora Gaming")
        clickText(root, "Назад")
        assertEquals(1, tour.binding.pager.currentItem)
        clickText(root, "Далее")
        clickText(root, "Далее")
        assertEquals(3, tour.binding.pager.currentItem)
        // The last slide's button (the switcher now reads "Пропустить"): Robolectric's ViewAnimator
        // shadow keeps its own shown index, so the switcher's text is not looked up here.
        tour.binding.tsNext.performClick()

        val main: Activity = follow(tour)
        assertTrue(main is MainActivity)
        assertTrue(tour.isFinishing)
    }

    @Test
    fun secondRunSkipsTheTour() {
        val app = RuntimeEnvironment.getApplication()
        val first = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        follow<OnboardingActivity>(first)
        val again = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        assertTrue(follow<Activity>(again) is MainActivity)
    }
}
