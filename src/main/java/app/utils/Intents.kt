package app.utils

import android.content.Context
import android.net.Uri

/**
 * The file path behind a picked content Uri. (Activities are started with Anko's
 * AnkoInternals.internalStartActivity and createIntent, which the start/createIntent calls on this
 * name stand for.)
 */
object Intents {

    /**
     * The "_data" column of the first row the query matches, or null when the provider has no such
     * row or column value. The cursor is closed in every case.
     */
    @JvmStatic
    fun queryFilePath(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        context.contentResolver.query(uri, arrayOf("_data"), selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"))
            }
        }
        return null
    }
}
