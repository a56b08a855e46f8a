package resources

import android.content.Context
import android.content.Intent
import chat.revolt.providers.CacheFiles
import e.B0
import e.g_2
import io.ktor.client.request.get
import io.ktor.client.statement.readBytes
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import models.AppSettings
import network.httpClient

/**
 * Shares an attachment: fetches [url] into the app's cache under the file's name, then offers it to
 * other apps (SEND with the file, served by the app's CacheFiles, as its stream and its MIME type) through the chooser.
 */
class ShareSubmenu(
    private val context: Context,
    private val url: String,
    private val file: AppSettings,
    private val activity: g_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dir = File(context.cacheDir, "shared").apply { mkdirs() }
        val copy = File(dir, File(file.filename).name)
        val bytes = try { httpClient.get(url).readBytes() } catch (e: CancellationException) { throw e } catch (e: Exception) { return }
        copy.writeBytes(bytes)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = file.mimeType
        intent.putExtra(Intent.EXTRA_STREAM, CacheFiles.uri(context, copy))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.B0(Intent.createChooser(intent, null as CharSequence?))
    }
}
