package chat.revolt.providers

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException
import java.net.URLConnection

/**
 * The app's cached files as other apps read them (a shared file's or the identity card's stream, the copied card):
 * content://[AUTHORITY]/<path in the cache folder> gives the file's display name, size and MIME type (guessed from
 * its name) and its bytes, read-only. Only files inside the cache folder are served.
 */
class CacheFiles : ContentProvider() {
    companion object {
        const val AUTHORITY = "chat.revolt.files"

        /** The content Uri of [file], which lies in [context]'s cache folder. */
        fun uri(context: Context, file: File): Uri =
            Uri.Builder().scheme("content").authority(AUTHORITY).path(file.relativeTo(context.cacheDir).path).build()
    }

    private fun file(uri: Uri): File {
        val root = context!!.cacheDir.canonicalFile
        return File(root, uri.path!!).canonicalFile.takeIf { it.startsWith(root) } ?: throw FileNotFoundException(uri.toString())
    }

    override fun onCreate() = true
    override fun query(uri: Uri, columns: Array<String>?, s: String?, a: Array<String>?, o: String?): MatrixCursor {
        val file = file(uri)
        val row = mapOf(OpenableColumns.DISPLAY_NAME to file.name, OpenableColumns.SIZE to file.length(), DocumentsContract.Document.COLUMN_MIME_TYPE to getType(uri))
        val asked = columns ?: row.keys.toTypedArray()
        return MatrixCursor(asked).apply { addRow(asked.map { row[it] }) }
    }
    override fun getType(uri: Uri): String? = URLConnection.guessContentTypeFromName(file(uri).name)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
}
