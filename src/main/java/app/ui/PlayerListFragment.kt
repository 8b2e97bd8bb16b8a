/*
 * Two squad lists for a team screen, both reporting the screen id "team/<teamId>/squad" and
 * storing favourites under the "players" keys of FavoriteBaseFragment. PlayerListFragment reads a
 * PlayerModel list, builds a PlayerAdapter once the view exists, and on each resume redraws only
 * the rows whose favourite state changed. TeamPlayersFragment reads a serializable list into a
 * MixedAdapter and looks up a player's tag id when its star is tapped.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.PlayerAdapter
import app.ui.items.PlayerViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.App
import cyber.ru.activities.PlayerActivity
import cyber.ru.databinding.FragmentPlayerListBinding
import cyber.ru.model.PlayerModel
import decoration.ItemDividerDecoration
import listener.ItemListener
import ru.cyber.R
import decoration.ItemDividerDecoration as ItemSpacing

class PlayerListFragment : FavoriteBaseFragment(R.layout.fragment_player_list) {
    private val binding by viewBinding(FragmentPlayerListBinding::bind)

    private var teamId: Int = 0
    private var src: String? = null
    /**
     * Null when the argument is missing; then no adapter is created and onResume returns early.
     */
    private var players: ArrayList<PlayerModel>? = null
    private lateinit var adapter: PlayerAdapter

    override fun screenId(): String {
        return "team/$teamId/squad"
    }

    override fun favoritesKey() = "players"

    override fun subscriptionsKey() = "playersById"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            teamId = it.getInt("teamId")
            src = it.getString("src")
            players = it.getParcelableArrayList<PlayerModel>("players")
        }
    }

    override fun onResume() {
        super.onResume()

        val newFavoriteItems = getFavoriteIds()
        // Returns when no adapter was built because there was no players argument, or when the
        // adapter holds no ids.
        val lastFavoriteItems = (if (::adapter.isInitialized) adapter.ids else null) ?: return

        if (newFavoriteItems.equals(lastFavoriteItems)) {

            return
        }

        // Ids whose favorite state changed since the adapter was last updated
        val lastFavoriteIds = HashSet(lastFavoriteItems)
        // Union minus intersection leaves the ids found in exactly one set: last {1,2} and new
        // {2,3} give {1,2,3} minus {2}, which is {1,3}.
        lastFavoriteIds.addAll(newFavoriteItems)

        val removedFavoriteIds = HashSet(lastFavoriteItems)
        removedFavoriteIds.retainAll(newFavoriteItems)
        lastFavoriteIds.removeAll(removedFavoriteIds)

        // Empty when both collections hold the same ids yet did not compare equal above; there is
        // nothing to redraw then.
        if (lastFavoriteIds.isEmpty()) {

            return
        }

        // Stored before notifying, so the rebound rows read the new ids.
        adapter.ids = newFavoriteItems

        val lastItems = adapter.models
        val favoriteItems = lastItems.filter {
            // Ids are compared as strings, so tagId is converted before the lookup.
            lastFavoriteIds.contains(it.tagId.toString())
        }

        favoriteItems.forEach {
            adapter.notifyItemChanged(adapter.models.indexOf(it))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(ItemSpacing(true))
        }

        val items = players

        if (items != null) {
            adapter = PlayerAdapter(getFavoriteIds(), items, object : ItemListener {
                override fun onIndex(position: Int) {
                    val model = adapter.models[position]
                    // Rows without a positive id and a positive tag id open nothing and log
                    // nothing.
                    if (model.id <= 0 || model.tagId <= 0) {
                        return
                    }
                    val intent = Intent(activity, PlayerActivity::class.java)
                            .putExtra("model", model)
                            .putExtra("playerId", model.id)
                            .putExtra("src", src)
                    startActivity(intent)
                    App.instance.analyticsTracker.logEvent("to_profile_player", model.id.toString(), screenId())
                }

                override fun onItem(itemView: PlayerViewHolder?, position: Int) {
                    val id = adapter.models[position].tagId
                    // The favourite is keyed by tagId, not id; a null view holder ends the click
                    // with nothing done.
                    handleFavoriteClick(this@PlayerListFragment, "player", itemView?.favoriteImage ?: return, id, null)
                }
            })

            binding.recyclerView.adapter = adapter
        }

        // Ring icons for the star, assigned after the adapter is set up and before any tap can
        // toggle one.
        activeIconRes = R.drawable.favorites_active_ring
        inactiveIconRes = R.drawable.favorites_inactive_ring
    }

    override fun showError() {
        showToast(R.string.inner_error)
    }

    companion object
}

/**
 * The Players tab of a team's GraphQL screen (NewTeamActivity): the roster it passes as "players"
 * (the team's NewPlayerModel list), each row with a favourite star; a tap opens the player's
 * screen. "teamId" names the team in the screen id.
 */
class TeamPlayersFragment : FavoriteBaseFragment(R.layout.fragment_player_list) {
    private val binding by viewBinding(FragmentPlayerListBinding::bind)

    /**
     * A String here, unlike the Int in PlayerListFragment; a missing argument shows as null in the
     * screen id.
     */
    private var teamId: String? = null
    private val players = ArrayList<Any>()

    override fun screenId(): String {
        return "team/$teamId/squad"
    }

    override fun favoritesKey() = "players"

    override fun subscriptionsKey() = "playersById"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nulls in the serialized list are dropped, and a value that is not a List leaves players
        // empty.
        arguments?.let {
            teamId = it.getString("teamId")
            (it.getSerializable("players") as? List<*>)?.filterNotNullTo(players)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activeIconRes = R.drawable.favorites_active_ring
        inactiveIconRes = R.drawable.favorites_inactive_ring

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.addItemDecoration(ItemDividerDecoration(true))
        // The first callback opens the player screen with only the player id and logs that id as
        // the event value; the second handles star taps.
        binding.recyclerView.adapter = app.adapters.MixedAdapter(getFavoriteIds(), players,
            { playerId ->
                startActivity(Intent(activity, cyber.ru.activities.NewPlayerActivity::class.java).putExtra("playerId", playerId))
                App.instance.analyticsTracker.logEvent("to_profile_player", playerId, screenId())
            },
            { image, _, playerId ->
                // Favourites are keyed by the player's tag id.
                val player = players.filterIsInstance<cyber.ru.model.NewPlayerModel>().firstOrNull { it.id == playerId }
                // When no NewPlayerModel in the list has that id, null goes through as the id.
                handleFavoriteClick(this, "player", image, player?.tagId, null)
            })
    }
}
