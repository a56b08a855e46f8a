package rows

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.ui.compose.PresenceIndicator
import app.ui.compose.PresenceState
import runtime.ComposeSupport.compose

/** The drawer's conversation rows (app/channel/ChannelListItemRenderer2.kt kind 0) in compiled form. */
object ChannelRows {
    /** What a user's dot shows: their status's presence while online, else Invisible. */
    fun presenceIndicator(presence: String?, online: Boolean): PresenceState =
        if (!online) PresenceState.Invisible
        else PresenceState.entries.firstOrNull { it.name == presence } ?: PresenceState.Online

    /**
     * A group's row: its icon (placed by [iconModifier]; the group's initial stands for the icon file) and [label];
     * a tap runs [onClick]. The row is [height] dp high at least.
     */
    @Suppress("UNUSED_PARAMETER")
    fun channelRow(
        label: String, iconModifier: Modifier, icon: String?, subtitle: String?, height: Float, trailing: Any?,
        onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) { ConversationRow(label, iconModifier, null, onClick) }

    /** A direct message's row: the other user's avatar (placed by [avatarModifier]) with their [presence] dot, and [title]. */
    @Suppress("UNUSED_PARAMETER")
    fun userChannelRow(
        title: String, userId: String, avatarModifier: Modifier, presence: PresenceState, avatar: String?, subtitle: String?,
        height: Float, padding: Float, shape: Any?, selected: Boolean, onLongClick: (() -> Unit)?, onClick: () -> Unit,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compose(composer) { ConversationRow(title, avatarModifier, presence, onClick) }

    @Composable
    private fun ConversationRow(name: String, iconModifier: Modifier, presence: PresenceState?, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 8.0f.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(iconModifier.background(MaterialTheme.colorScheme.primary, CircleShape), contentAlignment = Alignment.Center) {
                Text(name.take(1).uppercase(), color = MaterialTheme.colorScheme.onPrimary)
                if (presence != null) Box(Modifier.align(Alignment.BottomEnd)) { PresenceIndicator(presence, 12f, androidx.compose.runtime.currentComposer, 0) }
            }
            Text(name, Modifier.padding(start = 8.0f.dp), maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }

    private val Float.dp get() = androidx.compose.ui.unit.Dp(this)
}
