package cyber.ru.favorites

import android.widget.EditText
import com.arlib.floatingsearchview.FloatingSearchView
import cyber.ru.AppTest
import cyber.ru.clickText
import cyber.ru.openTab
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cyber.R

/** Job 40: typing in the Favourites search finds the shown sub-tab's tags through the server's search; clearing lists them all again. */
class TagSearchTest : AppTest() {

    private fun FloatingSearchView.type(text: String) {
        setSearchFocused(true)
        requireViewById<EditText>(com.arlib.floatingsearchview.R.id.search_bar_text).setText(text)
    }

    @Test
    fun typedNameFindsTheTeamAndAClearedQueryListsAllAgain() {
        val favorites = startApp().openTab(R.id.tab_favorite_list).favoritesPage()
        waitFor { favorites.shownNames().size > 1 }
        val search = favorites.root.requireViewById<FloatingSearchView>(R.id.vSearch)

        search.type("wol")
        waitFor { favorites.shownNames() == listOf("Iron Wolves") }
        assertEquals(listOf("Iron Wolves"), favorites.shownNames())

        search.type("")
        waitFor { favorites.shownNames().size > 1 }
        assertEquals("Aurora Gaming", favorites.shownNames().first())
    }

    @Test
    fun searchOnThePlayersSubTabFindsPlayers() {
        val favorites = startApp().openTab(R.id.tab_favorite_list).favoritesPage()
        clickText(favorites.root, "Игроки")
        waitFor { favorites.shownNames().contains("Frost") }
        favorites.root.requireViewById<FloatingSearchView>(R.id.vSearch).type("blaz")
        waitFor { favorites.shownNames() == listOf("Blaze") }
        assertEquals(listOf("Blaze"), favorites.shownNames())
    }
}
