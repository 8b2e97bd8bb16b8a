package errors

import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.LayoutConnectionBinding

/**
 * Holds the error views a screen shows in its error container: the connection error, whose retry
 * button calls onRetry. The views start hidden; the screen shows them.
 */
class ErrorHolder(container: FrameLayout, onRetry: () -> Unit) {

    val connectionBinding: LayoutConnectionBinding =
        LayoutConnectionBinding.inflate(LayoutInflater.from(container.context), container, true)

    init {
        connectionBinding.btnRetry.setOnClickListener { onRetry() }
    }
}
