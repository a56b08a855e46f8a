/*
 * Hands an inserted image's uri to onCommitAttachment and returns any other content for default
 * handling.
 */
package app.chat.composer

import android.net.Uri
import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnReceiveContentListener
import io.sentry.android.core.t_2

class ImagePayloadReceiver(
    private val onCommitAttachment: (Uri) -> Unit,
) : OnReceiveContentListener {
    override fun onReceiveContent(
        view: View,
        payload: ContentInfoCompat,
    ): ContentInfoCompat? {
        val clip = payload.clip
        if (clip.description.hasMimeType("image/*")) {
            val uri = clip.getItemAt(0).uri
            if (uri == null) {
                t_2.c("MessageField", "Received payload with null uri")
            } else {
                onCommitAttachment(uri)
                // Returning null marks the whole payload consumed, though only the first clip item
                // is read.
                return null
            }
        }
        // Non-image clips, and an image with no uri, come back unconsumed.
        return payload
    }
}
