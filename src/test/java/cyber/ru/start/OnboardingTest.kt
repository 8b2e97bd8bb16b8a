package cyber.ru.start

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.preference.PreferenceManager
import cyber.ru.AppTest
import cyber.ru.activities.MainActivity
import cyber.ru.activities.SplashActivity
import cyber.ru.clickText
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.rowOf
import cyber.ru.startTour
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cyber.R

/**
 * Job 2: the first run shows the tour; Next and Back walk the slides (players and teams from the
 * server, the first ones picked, a pick tapped off shows another ring), and Skip on the last opens
 * the main screen.
 */
class OnboardingTest : AppTest() {

    @Test
    fun firstRunWalksTheTourToTheMainScreen() {
        val tour = startTour()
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
    fun aPickedTeamTappedOffShowsAnotherRing() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("token", "push-2").commit()
        val root = startTour().window.decorView
        clickText(root, "Далее")
        clickText(root, "Далее")
        val ring = rowOf(findText(root, "Aurora Gaming")).requireViewById<ImageView>(R.id.imgFavorites)
        assertEquals(R.drawable.favorites_active_ring, shadowOf(ring.drawable).createdFromResId)
        val picked = (ring.drawable as BitmapDrawable).bitmap
        ring.performClick()
        waitFor { shadowOf(ring.drawable).createdFromResId == R.drawable.favorites_inactive_ring }
        assertEquals(R.drawable.favorites_inactive_ring, shadowOf(ring.drawable).createdFromResId)
        assertFalse((ring.drawable as BitmapDrawable).bitmap.sameAs(picked))
    }

    @Test
    fun secondRunSkipsTheTour() {
        startTour()
        val app = RuntimeEnvironment.getApplication()
        val again = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        assertTrue(follow<Activity>(again) is MainActivity)
    }
}
