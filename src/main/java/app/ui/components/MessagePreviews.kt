/*
 * Renders a message as a small padded column: its author's username as a label, then its content.
 * Only message is read; the other slots and the flags are ignored.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.ComposeSupport.compose
import state.AppState
import state.Message

object MessagePreviews {
    /** In compiled form: [message] as a preview, its author's name over its text (the other slots keep their defaults). */
    @Suppress("UNUSED_PARAMETER")
    fun MessagePreview(
        message: Message, a: Any?, b: Any?, c: Any?, d: Boolean, e: Any?, f: Any?, g: Boolean, h: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        Column(Modifier.padding(8.dp)) {
            // The name line is left out when authorId is null or AppState.users has no entry for
            // it.
            message.authorId?.let { AppState.users[it]?.username }?.let { Text(it, style = MaterialTheme.typography.labelLarge) }
            Text(message.content, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
