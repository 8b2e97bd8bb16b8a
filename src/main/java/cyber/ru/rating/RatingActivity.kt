/*
 * Shows a rating list screen whose data comes from a RatingPresenter that calls back into this
 * activity through RatingContract. onCreate wires the toolbar buttons, the loader animation and
 * the error holder, then creates the presenter, starts loading, and attaches the adapter to the
 * list. The presenter then drives the UI through showItems, setProgressVisible,
 * setConnectionVisible, onComplete and onError. onDestroy disposes the presenter's subscriptions.
 */
package cyber.ru.rating

import app.analytics.Route
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.common.applyStatusBarStyle
import cyber.ru.activities.OtherTagActivity
import cyber.ru.activities.TeamActivity
import cyber.ru.activities.ThemedActivity
import app.ui.binding.ActivityRatingBinding
import cyber.ru.enums.TagTypesEnum
import cyber.ru.model.TagModel
import drawable.AnimatedDrawable
import errors.ErrorHolder
import ui.feedback.ResultCallbacks
import org.jetbrains.anko.internals.AnkoInternals
import rating.RatingAdapter
import rating.RatingContract
import rating.RatingItem
import rating.RatingPresenter
import ru.cyber.R
import androidx.recyclerview.widget.DefaultItemAnimator as ListItemAnimator

class RatingActivity : ThemedActivity(R.layout.activity_rating), ResultCallbacks,
    RatingContract {

    /**
     * Screen identifier taken from the PRO_CIRCUIT route value.
     */
    override fun getId() = Route.PRO_CIRCUIT.value

    val binding by viewBinding(ActivityRatingBinding::bind)

    private lateinit var ratingPresenter: RatingPresenter
    private lateinit var ratingAdapter: RatingAdapter

    private lateinit var ratingErrorHolder: ErrorHolder
    private var progressDrawable: AnimatedDrawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyle()
        with(binding) {
            imgBack.setOnClickListener { finish() }
            imgShare.setOnClickListener {
                // ratingPresenter is assigned later in onCreate, but a click can only arrive after
                // onCreate returns.
                ratingPresenter.shareRating(binding.root, this@RatingActivity)
            }
            progressDrawable = AnimatedDrawable.create(this@RatingActivity, R.drawable.anim_loader_full)
            progress.setImageDrawable(progressDrawable)

            // Retrying from the error layout just repeats the same load.
            ratingErrorHolder = ErrorHolder(errorLayout) {
                ratingPresenter.loadRating()
            }
        }

        ratingPresenter = RatingPresenter(this)
        ratingPresenter.loadRating()
        // The first callback opens OtherTagActivity with a fixed tag model. The second opens
        // TeamActivity for the clicked row, passing its name, logo and tagId under string keys.
        ratingAdapter = RatingAdapter({
            val tagModel = TagModel(
                id = 161071685,
                name = getString(R.string.dota_pro_circuit),
                subtype = TagTypesEnum.OTHER,
                sportId = 1030946190,
                sportName = "Dota 2"
            )
            AnkoInternals.internalStartActivity(
                this, OtherTagActivity::class.java,
                arrayOf<Pair<String, Any?>>("model" to tagModel)
            )
        }, { model ->
            AnkoInternals.internalStartActivity(
                this,
                TeamActivity::class.java,
                arrayOf<Pair<String, Any?>>(
                    "txtName" to model.name,
                    "teamImg" to model.logo,
                    "tagId" to model.tagId
                )
            )
        })

        with(binding.rvRating) {
            layoutManager = LinearLayoutManager(this@RatingActivity)
            adapter = ratingAdapter
            itemAnimator = ListItemAnimator()
        }
    }

    override fun onDestroy() {
        // Disposes the presenter's subscriptions before teardown so that pending loads stop. The
        // isDisposed check skips a second dispose.
        if (!ratingPresenter.disposables.isDisposed)
            ratingPresenter.disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun showItems(items: List<RatingItem>) {
        // The adapter's list is cast so that it can be appended to, so its backing list must
        // accept additions. Insertion is reported from position 0; for example, three items added
        // to an empty list animate in at positions 0 to 2.
        with(ratingAdapter.items as MutableList<Any>) {
            addAll(items)
            ratingAdapter.notifyItemRangeInserted(0, items.size)
        }
    }

    override fun setConnectionVisible(state: Boolean) {
        // The error holder's connection layout root must be a NestedScrollView, or this cast
        // throws. Hiding uses GONE so the view takes no space.
        val v = ratingErrorHolder.connectionBinding.root as NestedScrollView
        v.visibility = if (state) View.VISIBLE else View.GONE
    }

    override fun setProgressVisible(state: Boolean) {
        binding.progress.visibility = if (state) View.VISIBLE else View.GONE
        // The loader animation runs only while the loader is shown.
        if (state)
            progressDrawable?.start()
        else
            progressDrawable?.stop()
    }

    override fun onComplete() {
        // Sharing becomes available once loading completes.
        binding.imgShare.isEnabled = true
    }

    override fun onError(error: Throwable) {
        // Shows the same generic message whatever the error is.
        Toast.makeText(this, R.string.inner_error, Toast.LENGTH_SHORT).show()
    }

    override fun initErrorHolder() {
        // Fails fast if called before onCreate has built the error holder.
        if (!this::ratingErrorHolder.isInitialized) {
            throw UninitializedPropertyAccessException("lateinit property ratingErrorHolder has not been initialized")
        }
    }
}
