/*
 * Draws one of three backgrounds into a DrawScope, chosen by kind. Kind 0 fills the area with a
 * vertical gradient from a faded surfaceContainer to transparent. Kind 1 fills it with
 * half-transparent surfaceContainer and draws a primary-colored line down the left edge. Any other
 * kind draws only that left-edge line.
 */
package app.channel

import androidx.compose.material3.ColorScheme
import drawscope.DrawScope
import geometry.Offsets
import geometry.Sizes
import graphics.ColorValue
import graphics.LinearGradient
import offsets.OffsetMath

class BackgroundDrawer(
  val scheme: ColorScheme,
  val kind: Int,
) : Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val drawScope = p1 as DrawScope
        val fadedColor = ColorValue.withAlpha(0.8f, scheme.surfaceContainer.value.toLong())
        val transparent = ColorValue.transparent
        val colors = listOf(ColorValue(fadedColor), ColorValue(transparent))
        // gradient runs from the top edge straight down
        val end = Offsets.withX(9187343241974906880L, 0.0f, 2)
        DrawScope.drawBrushRect(drawScope, LinearGradient(colors, null, 0L, end, 0), 0L, 0L, 0.0f, null, 126)
        return Unit
      }
      1 -> {
        val drawScope = p1 as DrawScope
        DrawScope.drawRect(drawScope, ColorValue.withAlpha(0.5f, scheme.surfaceContainer.value.toLong()), 0L, 0L,
            0.0f, null, 126)
        // The stroke width 16.0f is passed straight through, whereas the else branch converts 2
        // with toPx, so only the else branch's width scales with screen density.
        DrawScope.drawLine(drawScope, scheme.primary.value.toLong(), 0L,
            OffsetMath.offset(0.0f, Sizes.height(drawScope.getSize())), 16.0f, 0, 496)
        return Unit
      }
      else -> {
        val drawScope = p1 as DrawScope
        // vertical line along the left edge
        DrawScope.drawLine(drawScope, scheme.primary.value.toLong(), OffsetMath.offset(0.0f, 0.0f),
            OffsetMath.offset(0.0f, Sizes.height(drawScope.getSize())), drawScope.toPx(2), 0, 496)
        return Unit
      }
    }
  }
}
