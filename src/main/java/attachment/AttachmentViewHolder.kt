/*
 * Caches the views of one attachment row and tints its progress spinner once, when the holder is
 * created.
 */
package attachment

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.cyber.R

class AttachmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The !! throws a NullPointerException when the inflated layout lacks this id.
     */
    val attachmentImage: ImageView = view.findViewById(R.id.imgAttachment)!!
    val statusImage: ImageView = view.findViewById(R.id.imgStatus)!!
    val progressBar: ProgressBar = view.findViewById(R.id.imgProgress)!!
    val fileNameText: TextView = view.findViewById(R.id.txtFileName)!!
    val fileSizeText: TextView = view.findViewById(R.id.txtFileSize)!!

    init {

        // SRC_IN keeps the shape of the indeterminate drawable while replacing its colors with
        // colorActive.
        progressBar.indeterminateDrawable.setColorFilter(
            ContextCompat.getColor(progressBar.context, R.color.colorActive),
            PorterDuff.Mode.SRC_IN
        )

    }

}
