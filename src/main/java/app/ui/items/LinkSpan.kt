/*
 * Clickable text span that reports a tap to the owning comment holder's listener through onChanged
 * and draws its text without an underline.
 */
package app.ui.items

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkSpan (private val owner : CommentViewHolder) : ClickableSpan() {
    override fun onClick(widget: View) {
        owner.clickListener?.onChanged(owner)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
