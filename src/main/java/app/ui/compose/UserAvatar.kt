// A user's row (avatar, name, subtitle, presence) and the presence dot, in compiled form; restarted by UserRowLambda
// and PresenceIndicatorLambda.
package app.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import state.AppState
import v4.User

/** A user's avatar file, under the name the row takes it by. */
typealias AppSettings = models.AppSettings

typealias Shape = androidx.compose.ui.graphics.Shape

/** The presence to show for [user]: its status's presence while it is online, else Invisible. */
fun presenceOf(user: User?): PresenceState =
    if (user?.online != true) PresenceState.Invisible
    else user.status?.presence?.let { p -> PresenceState.entries.firstOrNull { it.name == p } } ?: PresenceState.Online

@Composable
private fun PresenceDot(presence: PresenceState, size: Float) {
    val colour = when (presence) {
        PresenceState.Online -> Color(0xFF3ABF7E)
        PresenceState.Idle -> Color(0xFFF39F00)
        PresenceState.Busy -> Color(0xFFF84848)
        PresenceState.Invisible -> Color(0xFFA5A5A5)
    }
    Box(Modifier.size(size.dp).background(colour, CircleShape).semantics { contentDescription = presence.name })
}

/** The presence dot, [size] dp wide, in compiled form. */
fun PresenceIndicator(presence: PresenceState, size: Float, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-1542392127)
    runtime.ComposeSupport.compose(c) { PresenceDot(presence, size) }
    c.endRestartGroup()?.updateScope(PresenceIndicatorLambda(presence, size, changed))
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun UserRow(
    username: String, modifier: Modifier, presence: PresenceState, subtitle: String?, horizontalPadding: Float,
    verticalPadding: Float, shape: Shape?, selected: Boolean, onClick: (() -> Unit)?, onLongClick: (() -> Unit)?,
) {
    val background = if (selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent
    Row(
        modifier.clip(shape ?: MaterialTheme.shapes.small).background(background)
            .combinedClickable(onClick != null || onLongClick != null, onLongClick = onLongClick) { onClick?.invoke() }
            .padding(horizontalPadding.dp, verticalPadding.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(contentAlignment = Alignment.BottomEnd) {
            Box(Modifier.size(40.dp).background(MaterialTheme.colorScheme.primary, CircleShape), contentAlignment = Alignment.Center) {
                Text(username.take(1).uppercase(), color = MaterialTheme.colorScheme.onPrimary)
            }
            PresenceDot(presence, 12f)
        }
        Column(Modifier.padding(start = 12.dp)) {
            Text(username, style = MaterialTheme.typography.bodyLarge)
            subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/**
 * A user's row in compiled form: the avatar (the first letter of [username]) with its [presence] dot, the name and
 * [subtitle]; [onClick] and [onLongClick] run on a tap and a long press. [userId] and [avatarStyle] name the user
 * and its avatar file; the placeholder draws neither.
 */
@Suppress("UNUSED_PARAMETER")
fun UserAvatar(
    username: String, userId: String, modifier: Modifier, presence: PresenceState, avatarStyle: AppSettings?,
    subtitle: String?, horizontalPadding: Float, verticalPadding: Float, shape: Shape?, selected: Boolean,
    onClick: (() -> Unit)?, onLongClick: (() -> Unit)?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    val c = composer.startRestartGroup(1867512450)
    runtime.ComposeSupport.compose(c) {
        UserRow(username, modifier, presence, subtitle, horizontalPadding, verticalPadding, shape, selected, onClick, onLongClick)
    }
    c.endRestartGroup()?.updateScope(
        UserRowLambda(
            username, userId, modifier, presence, avatarStyle, subtitle, horizontalPadding, verticalPadding, shape,
            selected, onClick, onLongClick, changed, changed1, defaults,
        )
    )
}

/** The row of the user [userId] from the store, in source form, as wide as its place. */
@Composable
fun UserRow(userId: String, subtitle: String? = null, onClick: (() -> Unit)? = null, onLongClick: (() -> Unit)? = null) {
    val user = AppState.users[userId]
    UserAvatar(
        user?.let { User.displayName(it) } ?: userId, userId, Modifier.fillMaxWidth(), presenceOf(user), null, subtitle, 16f, 8f,
        null, false, onClick, onLongClick, androidx.compose.runtime.currentComposer, 0, 0, 0,
    )
}
