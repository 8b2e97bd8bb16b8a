/*
 * Shows the feed screen for one tag passed as the "model" parcel extra. It fills the title,
 * description, logo and favourites icon, then places a FeedListFragment for the tag id into
 * ltContainer. The hidden title starts fully transparent, and HeaderOffsetListener reacts to the
 * app bar offset, reading the binding through getBinding12. onResume re-reads the favourite state
 * so the icon stays current. Without the extra, only the hidden-title animation, the offset
 * listener and the back click are set up.
 */
package cyber.ru.activities

import android.os.Bundle
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.ui.listeners.FavoriteBaseActivity
import app.ui.listeners.HeaderOffsetListener
import cyber.ru.databinding.ActivityOtherTagBinding
import cyber.ru.enums.TagTypesEnum
import cyber.ru.model.TagModel
import app.common.applyStatusBarStyle
import app.ui.FeedListFragment
import app.click.ClickHandler
import app.click.ClickHandler2
import ru.cyber.R
import image.transform.CircleCropTransformation
import app.click.ClickHandler2 as BackClickHandler

@Suppress("TooManyFunctions")
class OtherTagActivity :
    FavoriteBaseActivity(R.layout.activity_other_tag) {
    @JvmField var headerVisible: Boolean = true
    val binding by viewBinding(ActivityOtherTagBinding::bind)
    @JvmField var titleVisible = false
    private var tagModel: TagModel? = null

    override fun getId(): String {
        // Before tagModel is set, the interpolation yields "tag_feed/null".
        return "tag_feed/${tagModel?.id}"
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyle()
        // Nullable, so a missing extra skips the whole let block below.
        tagModel = intent?.getParcelableExtra("model")
        tagModel?.let { model ->
            binding.txtTitle.text = model.name

            binding.txtHiddenTitle.text = model.name

            // The when covers every enum value without else; OTHER gives an empty string, which
            // drops the type from the description.
            val type = when (model.subtype) {
                TagTypesEnum.TEAM -> getString(R.string.tag_type_team)
                TagTypesEnum.PERSON -> getString(R.string.tag_type_person)
                TagTypesEnum.STADIUM -> getString(R.string.tag_type_stadium)
                TagTypesEnum.TOURNAMENT -> getString(R.string.tag_type_tournament)
                TagTypesEnum.ORGANIZATION -> getString(R.string.tag_type_organization)
                TagTypesEnum.OTHER -> ""
            }

            binding.txtDescription.text =
                StringBuilder().apply {
                    val sport = model.sportId
                    val country = model.sportName

                    // Four outcomes: type and an unlisted sport give "type  |  sportName"; a type
                    // alone gives the type; no type with an unlisted sport gives sportName;
                    // otherwise the description is empty.
                    if (type.isNotEmpty() && sport != 1031543134 && sport != 1) {
                        append(type)
                        append("  |  ")
                        append(country)
                    } else if (type.isNotEmpty()) {
                        append(type)
                    } else if (sport != 1031543134 && sport != 1) {
                        append(country)
                    }
                }.toString()

            // The icon and its click handler exist only for this one sportId value.
            binding.imgFavorites.isVisible = model.sportId == 1030946190
            if (binding.imgFavorites.isVisible) {
                // Only switches to the active icon here; refreshFavorites in onResume sets either
                // icon.
                if (isFavorite(model.id, null)) {
                    binding.imgFavorites.setImageResource(R.drawable.ic_favorites_active)
                }

                binding.imgFavorites.setOnClickListener(ClickHandler(5, this, model))
            }

            Glide.with(this)
                .load(model.logo)
                .apply(
                    RequestOptions().transform(CircleCropTransformation())
                        .placeholder(ContextCompat.getDrawable(this, R.drawable.placeholder_team))
                )
                .into(binding.imgTitle)

            replaceFragment(
                R.id.ltContainer,
                FeedListFragment().apply {
                    arguments = Bundle().apply {
                        putInt("tagId", model.id)
                    }
                }
            )
        }

        // A zero-length alpha animation with fillAfter leaves the hidden title transparent at once
        // while it stays in the layout.
        binding.txtHiddenTitle.startAnimation(AlphaAnimation(1f, 0f).apply {
            duration = 0L
            fillAfter = true
        })

        binding.appBar.addOnOffsetChangedListener(HeaderOffsetListener(this, 3))
        binding.imgBack.setOnClickListener(BackClickHandler(6, this))
    }

    override fun onResume() {
        super.onResume()

        refreshFavorites()
    }

    /** The favourite icon from the stored favourites, for a tag that shows it. */
    private fun refreshFavorites() {
        val model = tagModel ?: return
        if (binding.imgFavorites.isVisible) {
            binding.imgFavorites.setImageResource(if (isFavorite(model.id, null)) activeIconRes else inactiveIconRes)
        }
    }

    override val typeKey: String get() {
        return "players"
    }

    override val nameKey: String get() {
        return "playersById"
    }

    /** The screen's binding, for HeaderOffsetListener (Java), which reads it under this name. */
    fun getBinding12(): ActivityOtherTagBinding = binding
}
