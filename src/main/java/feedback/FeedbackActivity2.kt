/*
 * Base activity for feedback screens that lets the user pick a file, resolves the picked Uri to a
 * filesystem path, and uploads it. Subclasses supply the picker Intent and keep the attachments.
 * This class registers the result launcher in onCreate and launches it once storage-read
 * permission is granted. On each result it resolves the path, checks the size, adds the attachment
 * and starts the upload through SendFilePresenter, serving as both the presenter's view and the
 * progress listener.
 */
package feedback

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.utils.Intents
import attachment.AttachmentModel
import cyber.ru.activities.ThemedActivity
import java.io.File
import ru.cyber.R

abstract class FeedbackActivity2 : ThemedActivity(R.layout.activity_feedback), FeedbackView, ProgressListener {
    private lateinit var sendFilePresenter: SendFilePresenter
    lateinit var mediaLauncher: ActivityResultLauncher<Intent>
    protected var pendingCount = DEFAULT_VALUE

    abstract fun createPickerIntent(): Intent
    abstract fun addAttachment(item: AttachmentModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sendFilePresenter = SendFilePresenter(this, this)
        mediaLauncher = registerMediaResult()
    }

    /**
     * A cancelled pick, or a result with no data, reaches handlePickedUri as null, which then does
     * nothing.
     */
    private fun registerMediaResult() = activityResultRegistry.register("pick_image_request", ActivityResultContracts.StartActivityForResult(), { result ->
        handlePickedUri(result.data?.data)
    })

    /**
     * The request code and arrays are not checked: the picker opens whenever read-storage
     * permission is granted at callback time, and final keeps subclasses from changing that.
     */
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            mediaLauncher.launch(createPickerIntent())
    }

    protected fun handlePickedUri(uri: Uri?) {
        var filePath: String? = null
        if (uri != null) {
            // DocumentProvider
            if (DocumentsContract.isDocumentUri(this, uri)) {
                // ExternalStorageProvider
                if ("com.android.externalstorage.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // A doc id such as primary:DCIM/a.jpg splits into primary and DCIM/a.jpg,
                    // which gives the external storage root plus /DCIM/a.jpg. Other volume types
                    // leave filePath null.
                    val split = docId.split((":").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]
                    if ("primary".equals(type, ignoreCase = true))
                        filePath = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                } else if ("com.android.providers.downloads.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // Only numeric document ids are resolved; other ids are dropped.
                    val id = docId.toLongOrNull()
                    if (id != null) {
                        val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id)
                        filePath = Intents.queryFilePath(this, contentUri, null, null)
                    }
                } else if ("com.android.providers.media.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split((":").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]
                    var contentUri: Uri? = null
                    when (type) {
                        "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    // Other media types are not resolved to a path
                    if (contentUri != null) {
                        val selection = "_id=?"
                        // For doc id image:42 the Images table is queried with _id=42.
                        val selectionArgs = arrayOf(split[1])
                        filePath = Intents.queryFilePath(this, contentUri, selection, selectionArgs)
                    }
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                // Photos content Uris use their last path segment as the path, while other content
                // Uris are queried.
                filePath = if ("com.google.android.apps.photos.content" == uri.authority)
                    uri.lastPathSegment
                else
                    Intents.queryFilePath(this, uri, null, null)
            } else if ("file".equals(uri.scheme, ignoreCase = true))
                filePath = uri.path
        }

        filePath?.let {
            val file = File(filePath)
            // Size is in whole KB by integer division, and the limit is 5120 KB. 5,243,903 bytes
            // gives 5120 and passes, while 5,243,904 gives 5121 and shows the too-large toast.
            val size = file.length() / 1024
            if (size <= 5 * 1024) {
                val item = AttachmentModel(uri, file, size)
                // The attachment is added before the upload starts.
                addAttachment(item)
                sendFile(item)
            } else Toast.makeText(this, R.string.feedback_error_too_large_file, Toast.LENGTH_SHORT).show()
        }
    }

    protected fun sendFile(attachment: AttachmentModel) {
        // The attachment is marked loading before the call. The presenter later sets it to
        // attached or error on the same object.
        attachment.state = AttachmentModel.STATE_LOADING
        sendFilePresenter.sendFile(attachment, this)
    }

    /**
     * Loading hooks do nothing here, and subclasses may override them.
     */
    override fun showLoading() {}
    override fun hideLoading() {}

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
