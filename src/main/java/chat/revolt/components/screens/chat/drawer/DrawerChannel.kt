/*
 * Lays out one drawer row as a Compose Row whose modifier chain sets the rounded shape, highlight,
 * touch handling and spacing; its children are a 24dp icon slot, a gap, the name taking the spare
 * width, and last the unread dot.
 */
package chat.revolt.components.screens.chat.drawer

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import v4.Channel

/**
 * One channel row of the drawer: icon, name, and a dot when [hasUnread]. Highlighted when
 * [selected]; a long press hands the channel id to [onLongClick].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DrawerChannel(
    channel: Channel,
    selected: Boolean,
    icon: ChannelItemIconType?,
    hasUnread: Boolean,
    onClick: () -> Unit,
    onLongClick: (String) -> Unit,
) {
    // Clip, background and the click handler come before the padding, so the rounded highlight and
    // the touch area cover the padding too; a channel with a null id hands "" to onLongClick.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
            .background(if (selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
            .combinedClickable(onLongClick = { onLongClick(channel.id ?: "") }, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null icon falls back to a "#" in the same 24dp slot, so names stay aligned across
        // rows.
        if (icon is ChannelItemIconType.Painter) Image(icon.painter, null, Modifier.size(24.dp))
        else Text("#", Modifier.size(24.dp))
        Spacer(Modifier.size(8.dp))
        // Weight 1 takes the leftover width, pushing the dot to the row's end.
        Text(channel.name ?: "", Modifier.weight(1f))
        if (hasUnread) Box(Modifier.size(8.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary))
    }
}
