package app.chat.render

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/** The vertical padding around an inline avatar. */
val verticalPadding = 4.dp

/** The state's colours, under the name the inline avatars and highlight ends read them by. */
val MarkdownState.colors: MarkdownState get() = this

/**
 * A highlight's rounded end in [color]: mode 0 the start (round on the left), any other the end (round on the
 * right); the side that meets the highlighted text is square.
 */
class ColorFillDrawer(private val mode: Int, private val color: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        drawRoundRect(color, cornerRadius = CornerRadius(size.width, size.width))
        drawRect(color, Offset(if (mode == 0) size.width / 2 else 0f, 0f), Size(size.width / 2, size.height))
    }
}
