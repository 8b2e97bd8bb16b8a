package feedback

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream

/**
 * The body of one attachment upload: the file's bytes, written in chunks. Before each chunk the
 * listener hears, on the main thread, that the upload went on.
 */
class ProgressRequestBody(private val file: File, private val listener: ProgressListener) : RequestBody() {

    override fun contentType(): MediaType? = MediaType.parse("image/*")

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = file.length()
        val buffer = ByteArray(BUFFER_SIZE)
        val handler = Handler(Looper.getMainLooper())
        var uploaded = 0L
        FileInputStream(file).use { input ->
            var read = input.read(buffer)
            while (read != -1) {
                handler.post(ProgressReporter(uploaded, total, listener))
                uploaded += read
                sink.write(buffer, 0, read)
                read = input.read(buffer)
            }
        }
    }

    companion object {
        private const val BUFFER_SIZE = 2048
    }
}
