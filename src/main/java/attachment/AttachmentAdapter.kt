/*
 * Shows a list of file attachments in a RecyclerView, with one item_attachment row for each entry
 * in the public attachments list. onCreateViewHolder builds an AttachmentViewHolder, and
 * onBindViewHolder fills it from the model's file name, size, uri and state. The progress bar and
 * the status icon are swapped according to that state. Callers change attachments directly and
 * must notify the adapter themselves. Taps on the status icon go to click-listener objects built
 * from this adapter and the row position.
 */
package attachment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.common.resolveColor

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import cyber.ru.feedback.AttachmentListener

import ru.cyber.R

class AttachmentAdapter(val listener: AttachmentListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        private const val PATTERN_SIZE = 280

        /**
         * Uses integer division with a threshold of 1024: 500 gives "500 Kb", 2048 gives "2 Mb",
         * and 1536 gives "1 Mb".
         */
        fun formatSize(size: Long) = if (size >= 1024) "${size / 1024} Mb" else "$size Kb"

    }

    val attachments = arrayListOf<AttachmentModel>()

    override fun getItemCount() = attachments.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder below creates only AttachmentViewHolder
        // instances.
        val attachmentHolder = holder as AttachmentViewHolder
        val attachment = attachments[position]

        attachmentHolder.fileNameText.text = attachment.file.name
        // Exactly one of the status icon and the progress bar is visible, and the progress bar
        // shows only while the state is loading.
        attachmentHolder.statusImage.visibility =
            if (attachment.state != AttachmentModel.STATE_LOADING) View.VISIBLE else View.GONE
        attachmentHolder.progressBar.visibility =
            if (attachment.state == AttachmentModel.STATE_LOADING) View.VISIBLE else View.GONE

        // The image is requested at 280x280 pixels, and the placeholder drawable shows until it
        // loads.
        Glide.with(attachmentHolder.attachmentImage.context)
            .load(attachment.uri)
            .apply(RequestOptions().override(PATTERN_SIZE, PATTERN_SIZE)
                .placeholder(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_placeholder_attachment_photo)))
            .into(attachmentHolder.attachmentImage)

        when (attachment.state) {
            AttachmentModel.STATE_ATTACHED -> {
                attachmentHolder.statusImage.setImageResource(R.drawable.ic_close_gray)
                attachmentHolder.statusImage.setOnClickListener(ItemRemoveClickListener(this, position))
                attachmentHolder.fileSizeText.text = formatSize(attachment.size)
                attachmentHolder.fileSizeText
                    .setTextColor(resolveColor(attachmentHolder.itemView.context, R.attr.colorCommentText))
            }
            AttachmentModel.STATE_ERROR -> {
                attachmentHolder.statusImage.setImageResource(R.drawable.ic_attach_retry)
                attachmentHolder.statusImage.setOnClickListener(ItemToggleClickListener(this, position))
                attachmentHolder.fileSizeText.text =
                    attachmentHolder.fileSizeText.context.getString(R.string.error_attachment_photo_load)
                attachmentHolder.fileSizeText
                    .setTextColor(ContextCompat.getColor(attachmentHolder.fileSizeText.context, R.color.colorFeedbackError))
            }
            else -> {
                // This branch covers STATE_LOADING and any unlisted value, and it sets only the
                // size text.
                attachmentHolder.fileSizeText.text = formatSize(attachment.size)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AttachmentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_attachment, parent, false))

}
