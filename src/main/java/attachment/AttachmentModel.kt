/*
 * Holds one attachment's optional id, source uri, local file, size and upload state. The state is
 * one of the three constants below, and new instances start as loading.
 */
package attachment

import android.net.Uri

import java.io.File

data class AttachmentModel(

    var id: String?,
    val uri: Uri?,
    val file: File,
    val size: Long,
    var state: Int = STATE_LOADING,
    val loadPercent: Int = 0

) {

    constructor(uri: Uri?, file: File, size: Long) : this(null, uri, file, size)

    companion object {

        const val STATE_LOADING = 1
        const val STATE_ATTACHED = 2
        const val STATE_ERROR = 3

    }

}
