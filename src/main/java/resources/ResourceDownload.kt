/*
 * Runs as a suspend job. It inserts a pending Downloads row, fetches the bytes over HTTP and
 * writes them into the row's output stream. It then clears the pending flag and shows a snackbar.
 */
package resources

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import androidx.compose.material3.SnackbarHostState
import e.g_2
import io.ktor.client.request.get
import io.ktor.client.statement.readBytes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import models.AppSettings
import network.httpClient

/**
 * Downloads an attachment: fetches [url] and writes it under the file's name and type into the shared
 * Downloads collection (hidden from other apps until written), then says so in the [snackbar].
 */
class ResourceDownload(
    private val context: Context,
    private val file: AppSettings,
    private val url: String,
    private val snackbar: SnackbarHostState,
    private val activity: g_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resolver = context.contentResolver
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.filename)
        values.put(MediaStore.MediaColumns.MIME_TYPE, file.mimeType)
        values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        // If no row was created, nothing is fetched and the job ends quietly.
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return
        try {
            val bytes = httpClient.get(url).readBytes()
            resolver.openOutputStream(uri)?.use { it.write(bytes) }
        } catch (e: Exception) {
            // On any failure the half-written row is deleted. Cancellation is rethrown only after
            // that cleanup, so the coroutine still cancels without leaving a stray pending row.
            resolver.delete(uri, null, null)
            if (e is CancellationException) throw e
            return
        }
        // Only IS_PENDING is put back, so the update changes that column and keeps the name and
        // type given at insert.
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
        snackbar.showSnackbar(context.getString(2131952060))
    }
}
