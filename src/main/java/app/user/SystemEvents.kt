/*
 * Maps each SystemEventType to a Material icon and draws it either in a tinted circle or bare.
 * Each draw function opens a restart group under its own key and runs its content on that
 * composer. On close, it registers a TypeRenderer with the same arguments plus kind 0 (row) or 1
 * (icon). Neither function reads changed to skip.
 */
package app.user

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.chat.composer.SystemEventType
import app.chat.composer.TypeRenderer

/**
 * There is no else branch, so a new SystemEventType fails to compile until it is given an icon
 * here.
 */
private val SystemEventType.icon: ImageVector
    get() = when (this) {
        SystemEventType.UserJoined -> Icons.Default.Add
        SystemEventType.UserLeft -> Icons.AutoMirrored.Filled.ExitToApp
        SystemEventType.ChannelRenamed -> Icons.Default.Edit
        SystemEventType.MessagePinned -> Icons.Default.Star
        SystemEventType.Text -> Icons.Default.Info
    }

/** A system event's icon on a round background, [size] dp across, in compiled form. */
fun SystemEventRow(type: SystemEventType, modifier: Modifier, size: Float, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-1712386502)
    // The circle uses the secondary container colour and the icon uses its matching on-colour,
    // keeping contrast within the theme.
    val content: @Composable () -> Unit = {
        Box(modifier.size(size.dp).background(MaterialTheme.colorScheme.secondaryContainer, CircleShape), Alignment.Center) {
            // The enum name serves as the content description. The 4 dp padding shrinks the icon:
            // at size 24 it is 16 dp.
            Icon(type.icon, type.name, Modifier.padding(4.dp), MaterialTheme.colorScheme.onSecondaryContainer)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(c, 0)
    // Kind 0 marks this as the row for TypeRenderer; SystemEventIcon passes 1.
    c.endRestartGroup()?.updateScope(TypeRenderer(type, modifier, size, changed, 0))
}

/** A system event's bare icon, [size] dp across, in compiled form. */
fun SystemEventIcon(type: SystemEventType, modifier: Modifier, size: Float, composer: Composer, changed: Int) {
    // The key differs from SystemEventRow's by one, so the two draw functions never share a group.
    val c = composer.startRestartGroup(-1712386503)
    val content: @Composable () -> Unit = { Icon(type.icon, type.name, modifier.size(size.dp)) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(c, 0)
    c.endRestartGroup()?.updateScope(TypeRenderer(type, modifier, size, changed, 1))
}
