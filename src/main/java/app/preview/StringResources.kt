/*
 * Draws AttachmentPreviews with its arguments passed through, except where a default bit is set.
 */
package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** app.ui.StringResources.AttachmentPreviews in compiled form (default bits 16 and 32: not reversed, not at the end). */
@Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
fun StringResources(
    attachments: List<*>, uploading: Boolean, progress: Float, onRemove: (Any?) -> Unit, reverse: Boolean, atEnd: Boolean,
    composer: Composer, changed: Int, defaults: Int,
) {
    // A set bit overrides the caller's flag with false: defaults 16 with reverse true passes
    // reverse as false, while 0 passes it unchanged.
    val content: @Composable () -> Unit = {
        app.ui.StringResources.AttachmentPreviews(
            attachments as List<Any>, uploading, progress, onRemove, defaults and 16 == 0 && reverse, defaults and 32 == 0 && atEnd,
        )
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
