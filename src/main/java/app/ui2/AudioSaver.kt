package app.ui2

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import android.widget.Toast
import io.ktor.client.request.get
import io.ktor.client.statement.readBytes
import kotlin.coroutines.cancellation.CancellationException
import kotlin.io.use
import network.httpClient

class AudioSaver(
    private val appContext: Context,
    private val filename: String,
    private val mimeType: String,
    private val url: String
) {
    suspend fun save() {
        val resolver = appContext.applicationContext.contentResolver
        val values = ContentValues()
        values.put("_display_name", filename)
        values.put("mime_type", mimeType)
        values.put("relative_path", "Music/Chatter")
        // The entry stays hidden from other apps until the download has been written
        values.put("is_pending", 1)
        // If the insert fails, save returns silently with no toast.
        val insertedUri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values) ?: return
        val out = appContext.contentResolver.openOutputStream(insertedUri)
        out.use {
            // The whole response is held in memory before writing. If the request throws, the
            // entry is removed and save returns silently.
            val bytes = try {
                httpClient.get(url).readBytes()
            } catch (e: Exception) {
                resolver.delete(insertedUri, null, null)
                if (e is CancellationException) throw e
                return
            }
            // If no stream was opened, nothing is written, but the entry is still published.
            out?.write(bytes)
            val updateValues = ContentValues()
            updateValues.put("is_pending", 0)
            resolver.update(insertedUri, updateValues, null, null)
            Toast.makeText(appContext, appContext.getString(2131952060), 0).show()
        }
    }
}
