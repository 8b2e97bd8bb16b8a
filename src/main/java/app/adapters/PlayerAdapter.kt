/*
 * Binds a list of player models into a single kind of row, filling the favorite ring, texts and
 * hero strip on every bind. The adapter's ids set is handed to each holder as favoriteIds and
 * matched against the model's id after each entry is parsed to Int. models is exposed as a mutable
 * list, so callers that change it or ids must notify the adapter themselves for rows to update.
 */
package app.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.inflateView
import listener.ItemListener
import app.ui.items.HeroViewHolder
import app.ui.items.PlayerViewHolder
import com.bumptech.glide.Glide
import cyber.ru.App
import cyber.ru.model.PlayerModel
import ru.cyber.R

class PlayerAdapter(
    var ids: Set<String>?,
    val models: ArrayList<PlayerModel>,
    private val listener: ItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Get item count
     */
    override fun getItemCount() = models.size

    /**
     * On bind view holder
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every row is created as PlayerViewHolder by onCreateViewHolder, which is what makes this
        // cast hold.
        val viewHolder = holder as PlayerViewHolder
        val item = models[position]
        viewHolder.favoriteIds = this.ids
        val binding = viewHolder.binding
        if (App.instance.nightMode) {
            binding.root.setBackgroundResource(R.drawable.card_full_black)
        } else {
            binding.root.setBackgroundResource(R.drawable.card_full_white)
        }
        Glide.with(viewHolder.itemView.context).load(item.logo).apply(viewHolder.placeholderOptions).into(binding.imgPlayer)
        // The favorite toggle is shown only when both tagId and id are positive.
        binding.imgFavorites.isVisible = item.tagId > 0 && item.id > 0

        // Every favorite id is parsed before the match is checked
        val playerId = item.id
        // Unlike the visibility check, the ring compares against id alone. A non-numeric entry in
        // ids makes toInt throw NumberFormatException.
        val isFavorite = viewHolder.favoriteIds?.filter { it.toInt() == playerId }?.firstOrNull() != null
        if (isFavorite) {
            binding.imgFavorites.setImageResource(R.drawable.favorites_active_ring)
        } else {
            binding.imgFavorites.setImageResource(R.drawable.favorites_inactive_ring)
        }
        // Fallbacks to empty strings keep a recycled row from showing the previous player's text.
        binding.txtNick.text = item.nick ?: ""
        binding.txtName.text = item.name ?: ""
        binding.txtRole.text = item.role ?: ""

        val heroes = item.heroes
        if (!heroes.isNullOrEmpty()) {
            binding.ltHeroes.isVisible = true
            // Cleared before refilling because holders are reused; without this, heroes would
            // accumulate across binds.
            binding.ltHeroes.removeAllViews()
            heroes.forEachIndexed { index, hero ->
                val v = LayoutInflater.from(viewHolder.itemView.context).inflate(R.layout.item_hero_in_team, null)
                val heroViewHolder = HeroViewHolder(v)
                if (index == 1) {
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Horizontal margins of 22dp around the second hero
                    val margin = 22f
                    // Density comes from the system resources: at 3.0 the 22dp margin is 66 px per
                    // side.
                    params.setMargins(
                        (Resources.getSystem().displayMetrics.density * margin).toInt(), 0,
                        (margin * Resources.getSystem().displayMetrics.density).toInt(), 0
                    )
                    v.layoutParams = params
                }
                heroViewHolder.bind(hero)
                binding.ltHeroes.addView(v)
            }
        } else {
            // Hidden rather than emptied, so the old hero views stay in the strip but are not
            // shown.
            binding.ltHeroes.isVisible = false
        }
    }

    /**
     * On create view holder
     *
     * @param parent parent view
     * @param viewType view type
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlayerViewHolder(
            parent.inflateView(R.layout.re_item_player_list),
            listener
        )
    }
}
