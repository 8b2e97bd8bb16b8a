/*
 * Shows one picture from the "url" argument at full size, falling back to a feed placeholder that
 * follows the night-mode preference when loading fails; a close button leaves the preview.
 */
package app.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import cyber.ru.activities.FeedActivity
import cyber.ru.databinding.FragmentPreviewBinding
import cyber.ru.databinding.ReActivityFeedBinding
import id.IntPreferenceFactory
import ru.cyber.R

class PreviewFragment : BaseFragment(R.layout.fragment_preview) {
    private val binding by viewBinding(FragmentPreviewBinding::bind)
    private var url: String? = null
    private val nightMode by IntPreferenceFactory.create("nightMode", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            url = it.getString("url")
        }

        (activity as? FeedActivity)?.run {
            secondaryBinding.toolbar.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val placeholder = when (nightMode) {
            true -> R.drawable.ic_placeholder_feed_black
            false -> R.drawable.ic_placeholder_feed
        }

        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide
                .with(this)
                .load(Uri.parse(url))
                .apply(RequestOptions().error(placeholder))
                .into(binding.imgPicture)

        binding.imgClose.setOnClickListener {
            val activity = activity
            // Inside FeedActivity the close button runs the activity's back handling; any other
            // host is finished, and a detached fragment does nothing.
            when (activity) {
                is FeedActivity -> activity.onBackPressed()
                else -> activity?.finish()
            }
        }
    }

    companion object
}

/**
 * FeedActivity has one binding, whose bar (back, rating, comments and share) serves as its
 * toolbar; the preview hides it while the picture is shown.
 */
private val FeedActivity.secondaryBinding: ReActivityFeedBinding
    get() = binding

/**
 * Maps the toolbar name onto flBottomBar, the view hidden in onCreate.
 */
private val ReActivityFeedBinding.toolbar: View
    get() = flBottomBar
