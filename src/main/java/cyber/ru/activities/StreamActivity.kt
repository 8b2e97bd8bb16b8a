/*
 * Plays a live stream inside a full-screen WebView, loading either a page URL passed in the "src"
 * extra or, when only a positive "id" extra is given, the player link that TagListPresenter
 * delivers back through showStreams. The presenter reports results through the TagView callbacks,
 * and showEmptyState, onFirstLoad and onReady all close the screen. The WebViewClient shows the
 * loading state only for the page started from sourceUrl, then hides it, reveals the view and
 * starts the first video once the page finishes. Touching the stream shows a close button that
 * hideControlsTask hides again after a delay.
 */
package cyber.ru.activities

import app.model.ActiveStreamModel
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.App
import cyber.ru.databinding.ActivityStreamBinding
import repository.TagRepository
import app.presenter.TagListPresenter
import ru.cyber.R
import views.TagView
import repository.TagRepository as RetryPolicy

class StreamActivity : ThemedActivity(R.layout.activity_stream), View.OnTouchListener,
    TagView {
    /**
     * Both come from the launching intent in onCreate; sourceUrl takes priority over streamId when
     * deciding what to load.
     */
    private var sourceUrl: String? = null
    private var streamId: Int = 0
    private var presenter: TagListPresenter? = null
    private val binding by viewBinding(ActivityStreamBinding::bind)
    private val handler = Handler(Looper.getMainLooper())

    // Hides the close button again some time after the last touch
    private val hideControlsTask = Runnable {
        binding.imgClose.visibility = View.GONE
    }
    override fun getDayTheme(): Int = R.style.StreamTheme
    override fun getNightTheme(): Int = R.style.StreamTheme

    override fun showEmptyState() {
        finish()
    }

    override fun onPageShown() {
        binding.statusLayout.showLoading()
    }

    override fun onPageHidden() {
        binding.statusLayout.hideLoading()
    }

    override fun onFirstLoad() {
        finish()
    }

    override fun onReady() {
        finish()
    }

    /**
     * Only the first ActiveStreamModel in the list is used; a non-empty list with none returns
     * without closing, while an empty list closes the screen.
     */
    override fun showStreams(models: List<Any>) {
        if (models.isNotEmpty()) {
            val model = models.filterIsInstance<ActiveStreamModel>().firstOrNull() ?: return
            App.instance.analyticsTracker.logEvent(
                "push/open",
                "stream/$streamId", ""
            )
            // With streamId 42 and no true "open_push" extra, the watch event is logged with
            // "game/42/stats"; a launch from a push sends an empty string instead.
            var url = "game/$streamId/stats"
            if (intent.hasExtra("open_push") && intent.getBooleanExtra("open_push", false)) {
                url = ""
            }
            App.instance.analyticsTracker.logEvent(
                "stream/watch/app",
                streamId.toString(), url
            )
            val playerUrl = model.streamPlayerLink

            // With a null player link the WebView is left empty but the screen stays open.
            if (playerUrl != null) {
                binding.wvStream.loadUrl(playerUrl)
            }
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.imgClose.setOnClickListener { finish() }
        if (intent != null) {
            sourceUrl = intent.getStringExtra("src")
            streamId = intent.getIntExtra("id", 0)
        }
        binding.wvStream.setOnTouchListener(this)
        binding.wvStream.settings.javaScriptEnabled = true
        binding.wvStream.settings.useWideViewPort = true
        binding.wvStream.settings.loadWithOverviewMode = true
        binding.wvStream.webChromeClient = WebChromeClient()
        binding.wvStream.webViewClient = object : WebViewClient() {

            // Returning true cancels every navigation the page itself starts, so the WebView stays
            // on the URL loaded by this activity.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return true
            }

            // The injected script assumes the page contains a video element; the loading indicator
            // is hidden here whichever page finished.
            override fun onPageFinished(view: WebView?, push: String?) {
                binding.wvStream.visibility = View.VISIBLE
                // Start playback of the first video on the page
                binding.wvStream.loadUrl("javascript:(function() { document.getElementsByTagName('video')[0].play(); })()")
                onPageHidden()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Pages other than sourceUrl, including a player link loaded from showStreams,
                // start without the black background and loading state.
                if (url != sourceUrl) {
                    return
                }
                view?.setBackgroundResource(R.color.colorBlack)
                onPageShown()
            }
        }
        presenter = TagListPresenter(RetryPolicy(5), this, this)
        // A direct URL skips the presenter entirely; with neither a URL nor a positive id nothing
        // is loaded.
        if (sourceUrl != null) {
            binding.wvStream.loadUrl(sourceUrl ?: "")
        } else if (streamId > 0) {
            val params = HashMap<String, String>()
            params["id"] = streamId.toString()
            presenter?.loadTags(params)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending hide task stops it from running against this activity's views after
        // destruction.
        binding.wvStream.destroy()
        handler.removeCallbacks(hideControlsTask)
    }

    override fun onPause() {
        // The WebView is paused before the activity and resumed after it in onResume, mirroring
        // the lifecycle order.
        binding.wvStream.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.wvStream.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Each new touch restarts the 4000 ms countdown, so the button stays visible until four
        // seconds after the latest press.
        if (v?.id == R.id.wvStream && event?.action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(hideControlsTask)
            handler.postDelayed(hideControlsTask, 4000)
            binding.imgClose.visibility = View.VISIBLE
        }
        // Returning false lets the WebView still receive the touch, so the player controls keep
        // working.
        return false
    }

    override fun onStop() {
        super.onStop()
    }
}
