/*
 * Holds one row's views and the ChildModel bound to it, and wires every click listener once at
 * construction. The listeners read the holder's item when clicked, so they follow each rebind
 * without being set again. Two lazily created Glide targets place the team logos on the name
 * views, sized from logoSize, which the adapter sets while binding. HolderClickListener ignores
 * clicks that come before the first bind.
 */
package calendar.child

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickHandler
import app.ui.listeners.OnboardingClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import cyber.ru.databinding.ItemTournamentChildBinding
import cyber.ru.model.TeamPreviewModel
import cyber.ru.series.SeriesModel
import cyber.ru.ui.widget.CustomTextView
import ru.cyber.R

class ChildViewHolder internal constructor(
    view: View,
    favorites: Set<String>,
    seriesClickListener: (SeriesModel) -> Unit,
    previewClickListener: (SeriesModel) -> Unit,
    favoriteClickListener: (ChildViewHolder, SeriesModel) -> Unit,
    videoClickListener: (ChildViewHolder, SeriesModel) -> Unit,
    onOpenBookmakerLink: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    val binding by viewBinding(ItemTournamentChildBinding::bind)

    /**
     * Looked up directly by id, so it is the same view as binding.txtTime.
     */
    val timeView2: TextView = view.requireViewById(R.id.txtTime)

    lateinit var item: ChildModel

    /** The txtTime view, where the row's one-time video hint is anchored. */
    val timeView: TextView
        get() = timeView2

    /**
     * Guards reads of the lateinit item, which would throw before the first bind.
     */
    fun isItemBound() = ::item.isInitialized

    /**
     * Stays 0 until the adapter's first bind sets it.
     */
    var logoSize: Int = 0

    val requestOptions = RequestOptions().fitCenter()

    val firstTeamTarget: CustomTarget<Drawable> by lazy {
        FirstTeamLogoTarget(this, logoSize, logoSize)
    }

    val secondTeamTarget: CustomTarget<Drawable> by lazy {
        SecondTeamLogoTarget(this, logoSize, logoSize)
    }

    init {
        binding.imgFavorites.setOnClickListener(HolderClickListener(favoriteClickListener, this))
        binding.oddsLine.root.setOnClickListener(
            ClickHandler(
                6,
                onOpenBookmakerLink,
                this
            )
        )

        binding.card.setOnClickListener(
            OnboardingClickListener(1, this, previewClickListener, seriesClickListener))
        binding.txtTime.setOnClickListener(HolderClickListener(this, videoClickListener))
    }

    /**
     * Sets the name text at once; the logo arrives later through the target's onResourceReady.
     */
    fun CustomTextView.loadTeamLogo(teamPreviewModel: TeamPreviewModel, target: CustomTarget<Drawable>) {
        text = teamPreviewModel.name
        Glide.with(context)
            .load(teamPreviewModel.logo)
            .apply(requestOptions)
            .into(target)
    }

}

/**
 * A click on a view of a series row: calls listener with the holder and the series bound to it.
 * Does nothing before the first bind.
 */
internal class HolderClickListener(
    private val listener: (ChildViewHolder, SeriesModel) -> Unit,
    private val holder: ChildViewHolder
) : View.OnClickListener {

    /**
     * Takes the same arguments in the other order, so the two listeners above build the same kind
     * of object.
     */
    constructor(holder: ChildViewHolder, listener: (ChildViewHolder, SeriesModel) -> Unit) : this(listener, holder)

    override fun onClick(v: View?) {
        if (holder.isItemBound()) {
            listener(holder, holder.item.series)
        }
    }
}
