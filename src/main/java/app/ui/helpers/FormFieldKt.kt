package app.ui.helpers

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.foundation.layout.fillMaxWidth

object FormFieldKt {
    /** The brush of a role's CSS colour ("#rrggbb", "#rgb" or a colour name); one that can't be read draws nothing. */
    @JvmStatic
    fun colorBrush(color: String): Brush {
        val full = if (color.length == 4 && color[0] == '#') color.drop(1).fold("#") { s, c -> s + c + c } else color
        return SolidColor(try { Color(android.graphics.Color.parseColor(full)) } catch (e: IllegalArgumentException) { Color.Unspecified })
    }

    /** A user's summary in compiled form: their avatar, name and presence over their tag (username#discriminator). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun userSummary(user: v4.User, compact: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
        runtime.ComposeSupport.compose(composer) {
            app.ui.compose.UserRow(user.id ?: "", listOfNotNull(user.username, user.discriminator).joinToString("#"))
        }

    /** One of the user's sessions in compiled form: its name and, unless it is the [current] one, the button that logs it out ([onAction] with it). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun sessionItem(
        session: v4.Session, modifier: androidx.compose.ui.Modifier?, current: Boolean, onAction: (Any?) -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = runtime.ComposeSupport.compose(composer) {
        androidx.compose.foundation.layout.Row(
            (modifier ?: androidx.compose.ui.Modifier).fillMaxWidth(), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            androidx.compose.material3.Text(session.name ?: session.id ?: "", androidx.compose.ui.Modifier.weight(1f))
            if (!current) androidx.compose.material3.TextButton({ onAction(session) }) { androidx.compose.material3.Text("Log out") }
        }
    }
}
