package app.account

import androidx.compose.material3.I4_2
import model.Message
import resources.StringResources

/**
 * Runs the optional string update, then gate.b(), then onComplete, always in that order.
 */
suspend fun channelPermissionSync(
    settings: Message,
    gate: I4_2,
    onComplete: suspend () -> Unit,
    prefix: String,
    suffix: String,
) {
    // Only done when the message belongs to a channel
    settings.channelId?.let { StringResources.update(it, prefix, suffix) }

    gate.b()

    onComplete()
}
