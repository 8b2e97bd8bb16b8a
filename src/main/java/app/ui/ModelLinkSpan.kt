/*
 * Makes a span of text clickable so that it opens the model's source link in a viewer activity
 * started from the feed fragment.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import cyber.ru.model.BaseModel

internal class ModelLinkSpan(val model: BaseModel, val host: FeedFragment) : ClickableSpan() {
    override fun onClick(view: View) {
        // The model's sourceLinkHref is read at click time, so the current value is the one
        // opened.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(model.sourceLinkHref))
        host.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
