package app.user

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import app.chat.composer.MessageRenderer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import state.Message

@Composable
private fun SystemText(message: Message) {
    val type = ((message.system as? JsonObject)?.get("type") as? JsonPrimitive)?.content
    Text(
        message.content.ifBlank { type.orEmpty() },
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        style = MaterialTheme.typography.bodySmall,
        fontStyle = FontStyle.Italic,
    )
}

/**
 * A system message's row in compiled form: its text (or, when it has none, its event type) in italics. It
 * recomposes through [MessageRenderer] and is skipped while [message] is unchanged.
 */
fun MessageSystemContent(message: Message, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-1826473207)
    val dirty = if ((changed and 6) == 0) (if (c.changed(message)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && c.skipping) {
        c.skipToGroupEnd()
    } else {
        val text: @Composable () -> Unit = { SystemText(message) }
        @Suppress("UNCHECKED_CAST")
        (text as (Composer, Int) -> Unit)(c, 0)
    }
    c.endRestartGroup()?.updateScope(MessageRenderer(message, changed, 0))
}
