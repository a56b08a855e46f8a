/*
 * Paints one of two horizontal gradient tracks for an HSV color picker, then overlays an indicator
 * through drawHueIndicator. The kind value picks the track: 0 sweeps saturation at full value, and
 * any other value sweeps value at the current saturation. Both tracks take their hue from the
 * first element of the triple. Because colorHsvState is read inside invoke, each draw uses the
 * latest picked color.
 */
package app.account

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.g5_2
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.drawscope.DrawScope

class ColorPaletteDrawer(
    private val colorScheme: ColorScheme,
    private val state: g5_2,
    private val colorHsvState: State<Triple<Float, Float, Float>>,
    private val kind: Int,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // Any kind other than 0 takes the value branch, so 1 and 7, for example, draw the same
        // track.
        when (kind) {
            0 -> {
                // Saturation from 0 to 1 at the current hue and full value
                drawScope.drawRoundRect(
                    brush = HsvBrush.horizontal(
                        listOf(
                            hsvColor(colorHsvState.value.first, 0f, 1f),
                            hsvColor(colorHsvState.value.first, 1f, 1f),
                        ),
                        drawScope.size.center,
                    ),
                    cornerRadius = CornerRadius(999f, 999f),
                )
                // The indicator is drawn after the track so that it sits on top. The rounded rect
                // has no explicit size, so it fills the whole draw area.
                drawHueIndicator(drawScope, colorScheme.surfaceContainerLow, state)
            }

            else -> {
                // Value from 0 to 1 at the current hue and saturation
                drawScope.drawRoundRect(
                    brush = HsvBrush.horizontal(
                        listOf(
                            hsvColor(colorHsvState.value.first, colorHsvState.value.second, 0f),
                            hsvColor(colorHsvState.value.first, colorHsvState.value.second, 1f),
                        ),
                        drawScope.size.center,
                    ),
                    cornerRadius = CornerRadius(999f, 999f),
                )
                drawHueIndicator(drawScope, colorScheme.surfaceContainerLow, state)
            }
        }
    }
}
