/*
 * Replays a UserAvatar call from the stored user identity, presence, optional style, subtitle,
 * paddings, shape, selection state and two optional click handlers. It carries two changed words
 * because that call takes two.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.ComposeSupport

class UserRowLambda(
    val username: String,
    val userId: String,
    val modifier: Modifier,
    val presence: PresenceState,
    val avatarStyle: AppSettings?,
    val subtitle: String?,
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val shape: Shape?,
    val selected: Boolean,
    val onClick: (() -> Unit)?,
    val onLongClick: (() -> Unit)?,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, scopeChanged: Int) {
        // Only the first changed word gets bit 0 forced on with or 1, while changed1 goes to
        // ComposeSupport.updateChangedFlags as stored and defaults is not touched. For example,
        // stored values of 4 and 4 become 5 and 4 before the update.
        UserAvatar(
            username = username,
            userId = userId,
            modifier = modifier,
            presence = presence,
            avatarStyle = avatarStyle,
            subtitle = subtitle,
            horizontalPadding = horizontalPadding,
            verticalPadding = verticalPadding,
            shape = shape,
            selected = selected,
            onClick = onClick,
            onLongClick = onLongClick,
            composer = composer,
            changed = ComposeSupport.updateChangedFlags(changed or 1),
            changed1 = ComposeSupport.updateChangedFlags(changed1),
            defaults = defaults
        )
    }
}
