package cyber.ru.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import ru.cyber.R

/**
 * Holds a screen's content (its children in the layout) and lays a state over it: a progress
 * wheel while loading, a message with a retry button after an error, or a message alone when
 * there is nothing to show.
 *
 * The error kind callers pass: 2 keeps the content on screen and shows the message and its retry
 * button as a bar at the bottom (a later page failed while items are shown); any other kind
 * covers the content with the message and the retry button in the middle.
 *
 * Screens name the same calls differently, so each has several names: showLoading, showProgress,
 * show and start; hideLoading, hideProgress and stop; showError, showState, showStatus, showRetry,
 * setRetry, retry and showContent(kind, listener); hideError, hideState and hideStatus; showContent,
 * hide and resetState (every state off); showEmpty, showEmptyState, showNoData and showNoChats.
 */
class StatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val progressView = ProgressBar(context)

    private val messageView = TextView(context)
    private val retryView = Button(context)
    private val fullView = LinearLayout(context)

    private val barMessageView = TextView(context)
    private val barRetryView = Button(context)
    private val barView = LinearLayout(context)

    init {
        progressView.visibility = View.GONE
        addView(progressView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        // The full state hides the content under the window background and takes its touches.
        fullView.orientation = LinearLayout.VERTICAL
        fullView.gravity = Gravity.CENTER
        fullView.isClickable = true
        val background = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.windowBackground, background, true)) {
            if (background.type >= TypedValue.TYPE_FIRST_COLOR_INT && background.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                fullView.setBackgroundColor(background.data)
            } else if (background.resourceId != 0) {
                fullView.setBackgroundResource(background.resourceId)
            }
        }
        messageView.gravity = Gravity.CENTER
        retryView.setText(R.string.retry)
        fullView.addView(messageView)
        fullView.addView(retryView)
        fullView.visibility = View.GONE
        addView(fullView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        barView.orientation = LinearLayout.HORIZONTAL
        barView.gravity = Gravity.CENTER_VERTICAL
        barMessageView.setText(R.string.connection_error)
        barRetryView.setText(R.string.retry)
        barView.addView(barMessageView, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        barView.addView(barRetryView)
        barView.visibility = View.GONE
        addView(barView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun showLoading() {
        hideError()
        progressView.visibility = View.VISIBLE
        // Views added later (the layout's content, addView from code) would otherwise cover it.
        progressView.bringToFront()
    }

    fun showProgress() = showLoading()

    fun show() = showLoading()

    fun start() = showLoading()

    fun hideLoading() {
        progressView.visibility = View.GONE
    }

    fun hideProgress() = hideLoading()

    fun stop() = hideLoading()

    /** Fades the progress wheel out, then hides every state. */
    fun fadeOutAnimation() {
        progressView.animate().alpha(0f).withEndAction {
            showContent()
            progressView.alpha = 1f
        }
    }

    /**
     * Shows the error of the given kind; a tap on retry hides it and calls [listener]. Without a
     * listener no retry button is shown.
     */
    fun showError(kind: Int, listener: OnClickListener? = null) {
        hideLoading()
        hideError()
        if (kind == 2) {
            bindRetry(barRetryView, listener)
            barView.visibility = View.VISIBLE
            barView.bringToFront()
        } else {
            messageView.setText(R.string.connection_error)
            bindRetry(retryView, listener)
            fullView.visibility = View.VISIBLE
            fullView.bringToFront()
        }
    }

    fun showState(kind: Int, listener: OnClickListener? = null) = showError(kind, listener)

    fun showStatus(kind: Int, listener: OnClickListener? = null) = showError(kind, listener)

    fun showRetry(kind: Int, listener: OnClickListener? = null) = showError(kind, listener)

    fun setRetry(kind: Int, listener: OnClickListener?) = showError(kind, listener)

    fun retry(kind: Int, listener: OnClickListener?) = showError(kind, listener)

    fun showContent(kind: Int, listener: OnClickListener?) = showError(kind, listener)

    /** The connection error over the content, with no retry. */
    fun showListError() = showError(1)

    /** A screen's own empty-state view, added to this layout by the screen when it first needs it. */
    var emptyView: View? = null

    fun hideError() {
        fullView.visibility = View.GONE
        barView.visibility = View.GONE
    }

    fun hideState() = hideError()

    fun hideStatus() = hideError()

    /** Every state off: only the content shows. */
    fun showContent() {
        hideLoading()
        hideError()
    }

    fun hide() = showContent()

    fun resetState() = showContent()

    /** Covers the content with the message that there is nothing to show yet. */
    fun showEmpty() {
        hideLoading()
        hideError()
        messageView.setText(R.string.empty)
        retryView.visibility = View.GONE
        fullView.visibility = View.VISIBLE
        fullView.bringToFront()
    }

    fun showEmptyState() = showEmpty()

    fun showNoData() = showEmpty()

    fun showNoChats() = showEmpty()

    private fun bindRetry(button: Button, listener: OnClickListener?) {
        if (listener == null) {
            button.visibility = View.GONE
            button.setOnClickListener(null)
            return
        }
        button.visibility = View.VISIBLE
        button.setOnClickListener {
            hideError()
            listener.onClick(it)
        }
    }
}
