package app.chat

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import app.attachment.Attachment
import java.io.File
import kotlin.io.path.createTempDirectory

class CopyAttachmentsAction(
    private val attachments: List<Uri>?,
    private val text: String?,
    private val context: Context,
    private val viewModel: SessionViewModel,
) : suspend (Any?) -> Unit {

    /**
     * Attachments are copied and added in list order before the text is applied. The scope
     * argument is never read.
     */
    override suspend fun invoke(scope: Any?) {
        if (attachments != null) {
            for (uri in attachments) {
                // Only the last path segment is used, so a provider-supplied name cannot point outside the cache dir;
                // each copy has a folder of its own, so copies under one name don't overwrite each other
                val name = File(
                    com.bumptech.glide.d_2.O(context, uri, OpenableColumns.DISPLAY_NAME) ?: "attachment"
                ).name
                val tmp = File(createTempDirectory(context.cacheDir.toPath(), "attachment").toFile(), name)
                // If openInputStream returns null, tmp stays empty and is still added as an
                // attachment.
                tmp.outputStream().use { out ->
                    context.contentResolver.openInputStream(uri)?.use { inp -> inp.copyTo(out) }
                }
                // A null MIME type and a directory type both fall back to
                // application/octet-stream.
                val mime = com.bumptech.glide.d_2.O(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE)
                    .takeIf { it != DocumentsContract.Document.MIME_TYPE_DIR }
                    ?: "application/octet-stream"
                val displayName = com.bumptech.glide.d_2.O(context, uri, OpenableColumns.DISPLAY_NAME) ?: "attachment"
                viewModel.attachments += Attachment(tmp, displayName, mime, null)
            }
        }
        // A null text leaves the current input as it is. Any non-null string replaces it.
        if (text != null) {
            viewModel.text.value = text
        }
    }
}
