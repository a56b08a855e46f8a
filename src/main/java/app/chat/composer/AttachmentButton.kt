/*
 * Draws the composer's add-attachment icon: 32dp, clipped, 4dp inner padding, onSurface tint at
 * half alpha, test tag "add_attachment". A click runs an AttachmentLambda of kind 0. When visible
 * is false, it calls the function held in focusState and then onClick. When visible is true, the
 * click does nothing.
 */
package app.chat.composer

import a0.c0_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.revolt.compose.ComposeHelpers
import app.ui.theme.AppShapes
import u.t_2

class AttachmentButton(private val visible: Boolean, private val onClick: () -> Unit, private val focusState: c0_2) {
    @Composable
    operator fun invoke(scope: t_2): Unit {
        val icon = ComposeHelpers.addIcon()
        // The handler is remembered on visible and onClick only, so a new focusState object is not
        // picked up until one of those keys changes.
        Icon(
            imageVector = icon,
            contentDescription = stringResource(2131951648),
            modifier = Modifier.clip(AppShapes.medium).size(32.dp).clickable(onClick = remember(visible, onClick) { AttachmentLambda(0, onClick, focusState, visible) }).padding(4.dp).testTag("add_attachment"),
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
        )
    }
}
