package cyber.ru.favorites

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.MainFragment
import cyber.ru.activities.MainActivity
import favorites.FavoritesFragment
import ru.cyber.R

/** The Favourites tab's page. */
fun MainActivity.favoritesPage(): FavoritesFragment =
    supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<FavoritesFragment>().single()

/** The names the Favourites tab's shown sub-tab lists, in order. */
fun FavoritesFragment.shownNames(): List<String> {
    val pager = requireView().requireViewById<androidx.viewpager.widget.ViewPager>(R.id.pager)
    val page = (pager.adapter as app.adapters.TabPagerAdapter).getItem(pager.currentItem)
    return page.view?.findViewById<RecyclerView>(R.id.rvFavorites)?.names() ?: emptyList()
}

/** The names a tag list shows, in order. */
fun RecyclerView.names(): List<String> {
    val list = this
    return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvName)?.text?.toString() }
}

/** The Favourites tab's root view. */
val FavoritesFragment.root: View get() = requireView()

/** The ring (R.drawable.*) that marks the row showing [name] in the Favourites tab. */
fun FavoritesFragment.ringOf(name: String): Int =
    org.robolectric.Shadows.shadowOf(cyber.ru.rowOf(cyber.ru.findText(root, name)).requireViewById<ImageView>(R.id.imgFavorites).drawable).createdFromResId
