/*
 * Builds the row shown for a system message. The event kind is read from the message's JSON system
 * object, and SystemEventRow draws that kind's icon. sentence turns the object's fields into text,
 * naming users through AppState. MessageSystemContent wraps SystemText in a restart group that
 * skips its body while the message is unchanged.
 */
package app.user

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import app.chat.composer.MessageRenderer
import app.chat.composer.SystemEventType
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import state.AppState
import state.Message
import v4.User

/** A system message's sentence: who joined or left, who renamed the channel (and to what), who pinned a message; else its text. */
private fun sentence(message: Message, type: SystemEventType, system: JsonObject?): String {
    fun field(name: String) = (system?.get(name) as? JsonPrimitive)?.content
    // An id with no entry in AppState.users is shown raw, and a missing field gives an empty name.
    // For example, UserJoined with {"id":"U1"} and no user U1 reads "U1 joined".
    fun user(name: String) = field(name)?.let { id -> AppState.users[id]?.let { User.displayName(it) } ?: id }.orEmpty()
    return when (type) {
        SystemEventType.UserJoined -> "${user("id")} joined"
        SystemEventType.UserLeft -> "${user("id")} left"
        SystemEventType.ChannelRenamed -> "${user("by")} renamed the channel to ${field("name")}"
        SystemEventType.MessagePinned -> "${user("by")} pinned a message"
        // The message's own content wins; only when it is blank does the text fall back to the
        // object's content, then its type string, then empty.
        SystemEventType.Text -> message.content.ifBlank { field("content") ?: field("type").orEmpty() }
    }
}

@Composable
private fun SystemText(message: Message) {
    // A system value that is not a JSON object becomes null, so both the type and every field
    // lookup below yield null.
    val system = message.system as? JsonObject
    val type = SystemEventType.of((system?.get("type") as? JsonPrimitive)?.content)
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // Passes 0 as changed, so SystemEventRow gets no hints from here; the icon circle is 24 dp
        // across.
        SystemEventRow(type, Modifier.padding(end = 8.dp), 24f, currentComposer, 0)
        Text(sentence(message, type, system), style = MaterialTheme.typography.bodySmall, fontStyle = FontStyle.Italic)
    }
}

/**
 * A system message's row in compiled form: its event's icon and sentence (SystemEventRow) in italics. It
 * recomposes through [MessageRenderer] and is skipped while [message] is unchanged.
 */
fun MessageSystemContent(message: Message, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-1826473207)
    // When the caller gives no hint for message, the composer compares it: 4 means changed, 2
    // means same. With changed=0 and the same message, dirty=2.
    val dirty = if ((changed and 6) == 0) (if (c.changed(message)) 4 else 2) or changed else changed
    // Skips only when the message is the same (low bits exactly 2) and the composer allows
    // skipping. dirty=4 or a forced bit such as changed=1 (dirty=3) runs the body.
    if ((dirty and 3) == 2 && c.skipping) {
        c.skipToGroupEnd()
    } else {
        val text: @Composable () -> Unit = { SystemText(message) }
        @Suppress("UNCHECKED_CAST")
        (text as (Composer, Int) -> Unit)(c, 0)
    }
    // A scope comes back only if the body read state; it is given a MessageRenderer holding the
    // same arguments to restart from.
    c.endRestartGroup()?.updateScope(MessageRenderer(message, changed, 0))
}
