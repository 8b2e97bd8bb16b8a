package cyber.ru.player

import android.os.Looper
import app.mapper.PlayerDataMapper
import app.presenter.PlayerPresenter
import cyber.ru.AppTest
import cyber.ru.Open
import cyber.ru.model.NewPlayerModel
import cyber.ru.model.PlayerModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import views.PlayerView

/**
 * Jobs 21 and 22, the player profiles' loads through PlayerPresenter (the screens do not compile
 * yet): what each load hands its view, from the replacement server's data.
 */
class PlayerProfileTest : AppTest() {

    private class Shown : PlayerView {
        var player: PlayerModel? = null
        var newPlayer: NewPlayerModel? = null
        var loading = false
        var failure: String? = null
        override fun showLoading() { loading = true }
        override fun hideLoading() { loading = false }
        override fun showPlayer(player: PlayerModel) { this.player = player }
        override fun showNewPlayer(player: NewPlayerModel) { newPlayer = player }
        override fun showRetry() { failure = "retry" }
        override fun showInnerError() { failure = "inner" }
    }

    private fun load(call: PlayerPresenter.() -> Unit, done: Shown.() -> Boolean): Shown {
        val shown = Shown()
        PlayerPresenter(PlayerDataMapper(), shown, Open).call()
        val end = System.currentTimeMillis() + 10000
        while (!(shown.done() && !shown.loading) && shown.failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return shown
    }

    @Test
    fun legacyProfileByIdOrTagShowsNickFlagTopHeroesTeamAndSeries() {
        val shown = load({ loadPlayers(202, 0) }) { player != null }
        val player = shown.player!!
        assertEquals(null, shown.failure)
        assertFalse(shown.loading)
        assertEquals("Blaze", player.nick)
        assertEquals("Артём Огнев", player.name)
        assertEquals("Россия", player.flags.single().country)
        assertEquals("Aurora Gaming", player.team!!.name)
        // Top heroes, most played first, each with its record in finished games.
        val heroes = player.heroes!!
        assertTrue(heroes.isNotEmpty())
        assertTrue(heroes.zipWithNext().all { (a, b) -> a.win + a.lose >= b.win + b.lose })
        assertEquals(listOf(1001, 1003, 1006, 1010), player.series.map { it.id }.sorted())

        // Opened from a tag (an article's chip or a stream), the same screen finds the player by
        // its tag id.
        assertEquals("Bolt", load({ loadPlayers(0, 3226) }) { player != null }.player!!.nick)
    }

    @Test
    fun graphqlProfileShowsNickNameAndFlag() {
        val shown = load({ loadPlayerById("216") }) { newPlayer != null }
        val player = shown.newPlayer!!
        assertFalse(shown.loading)
        assertEquals("Tail", player.nick)
        assertEquals("Erik Lindqvist", player.name)
        assertEquals(3216, player.tagId)
        assertEquals("SE", player.flags.single().id)
    }
}
