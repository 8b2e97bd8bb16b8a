package cyber.ru.team

import android.view.View
import android.view.animation.Transformation
import android.widget.TextView
import cyber.ru.AppTest
import cyber.ru.activities.NewTeamActivity
import cyber.ru.activities.PlayerActivity
import cyber.ru.activities.TeamActivity
import cyber.ru.clickText
import cyber.ru.currentPage
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.openTab
import cyber.ru.rating.RatingActivity
import cyber.ru.runPushRegistration
import cyber.ru.start.PlayServicesDevice
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import cyber.ru.rowOf
import cyber.ru.startApp
import cyber.ru.tap
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyber.R

/** Jobs 19 and 20: the team profiles, legacy (from the rating) and GraphQL (from Favourites). */
@Config(shadows = [PlayServicesDevice::class], instrumentedPackages = ["com.google.android.gms.common"])
class TeamProfileTest : AppTest() {

    /**
     * Whether the user sees [view] once the screen settles: neither it nor a parent ends faded out
     * (alpha 0, or an alpha animation that holds 0 at its end).
     */
    private fun seen(view: View): Boolean = view.isShown && generateSequence(view) { it.parent as? View }.all { v ->
        val end = v.animation?.takeIf { it.fillAfter }?.let { a ->
            Transformation().also { a.getTransformation(0, it); a.getTransformation(Long.MAX_VALUE / 2, it) }
        }
        v.alpha > 0f && (end?.alpha ?: 1f) > 0f
    }

    /** The name in [team]'s header, checked to show. */
    private fun shownName(team: android.app.Activity): String =
        team.requireViewById<TextView>(R.id.txtName).also { assertTrue(seen(it)) }.text.toString()

    @Test
    fun ratingRowOpensTheLegacyTeamProfileWithNewsAndRosterWhosePlayerOpens() {
        val main = startApp().openTab(R.id.tab_match_list)
        main.requireViewById<View>(R.id.fabRating).performClick()
        val rating = follow<RatingActivity>(main)
        rowOf(findText(rating.window.decorView, "Red Comet")).performClick()
        val team = follow<TeamActivity>(rating)
        val root = team.window.decorView
        findText(root, "Разбор полуфиналов Winter Major")
        assertEquals("Red Comet", shownName(team))
        // The Team tab lists the roster; a player opens his profile.
        clickText(root, team.getString(R.string.team))
        clickText(root, "Nova")
        val player = follow<PlayerActivity>(team)
        findText(player.window.decorView, "Nova")
    }

    @Test
    fun teamStarredOnItsProfileOpensFromFavouritesInItsGraphqlProfile() {
        val main = startApp()
        runPushRegistration()
        // The star on the team's profile (reached from the rating) makes it a favourite.
        main.openTab(R.id.tab_match_list).requireViewById<View>(R.id.fabRating).performClick()
        val rating = follow<RatingActivity>(main)
        rowOf(findText(rating.window.decorView, "Red Comet")).performClick()
        val legacy = follow<TeamActivity>(rating)
        findText(legacy.window.decorView, "Разбор полуфиналов Winter Major")
        legacy.requireViewById<View>(R.id.imgFavorites).performClick()
        waitFor { legacy.isFavorite(2104, null) }
        assertTrue(legacy.isFavorite(2104, null))
        legacy.finish()
        rating.finish()

        main.openTab(R.id.tab_favorite_list)
        clickText(main.currentPage(), "Red Comet")
        val team = follow<NewTeamActivity>(main)
        val root = team.window.decorView
        findText(root, "Разбор полуфиналов Winter Major")
        assertEquals("Red Comet", shownName(team))
        // Once a share is done, the share and rating icons take taps again.
        val share = team.requireViewById<View>(R.id.imgShare)
        val ratingIcon = team.requireViewById<View>(R.id.imgRating)
        tap(share)
        waitFor { shadowOf(team).nextStartedActivity != null && share.isEnabled }
        assertTrue(share.isEnabled && ratingIcon.isEnabled)
        tap(ratingIcon)
        follow<RatingActivity>(team)
        clickText(root, team.getString(R.string.team))
        findText(root, "Tail")
    }
}
