// A user's avatar alone, in compiled form, as the inline avatars in rendered text (app.chat.render.EmoteRenderer)
// call it: a round placeholder [size] across with the first letter of [username]; the avatar file is not drawn.
package avatars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.ui.compose.PresenceState
import runtime.ComposeSupport.compose

@Suppress("UNUSED_PARAMETER")
fun UserAvatar(
    username: String, userId: String, modifier: Modifier, presence: PresenceState?, avatar: String?, rawUrl: String?,
    size: Dp, padding: Float, shape: Shape?, allowAnimation: Boolean, onClick: (() -> Unit)?, onLongClick: (() -> Unit)?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = compose(composer) {
    Box(
        modifier.size(size).clip(shape ?: CircleShape).background(MaterialTheme.colorScheme.primary)
            .semantics { contentDescription = username },
        contentAlignment = Alignment.Center,
    ) {
        Text(username.take(1).uppercase(), color = MaterialTheme.colorScheme.onPrimary,
            fontSize = with(LocalDensity.current) { (size * 0.6f).toSp() })
    }
}
