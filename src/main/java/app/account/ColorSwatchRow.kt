/*
 * Emits one clickable circular swatch for each entry in presetColors inside a flow row, and sizes
 * each swatch from the available width. A click stores that color as a Long in selectedColorState
 * through a remembered ColorSwatchClick.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

class ColorSwatchRow(private val maxWidth: Float, private val selectedColorState: MutableState<Long>) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(flowRowScope: androidx.compose.foundation.layout.FlowRowScope, composer: Composer, changed: Int) {
        // When the changed mask reports no relevant change and the composer allows skipping, the
        // whole body is skipped.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            presetColors.forEach { color ->
                val colorValue = color.value.toLong()
                val shapeModifier = Modifier.clip(CircleShape)
                // One click handler per color, recreated only when the color changes
                composer.startReplaceableGroup(-263707555)
                // The handler is rebuilt only on first composition or when the color in this slot
                // differs.
                val colorChanged = composer.changed(colorValue)
                var function = composer.rememberedValue()
                if (colorChanged || function === Composer.Empty) {
                    function = ColorSwatchClick(colorValue, selectedColorState)
                    composer.updateRememberedValue(function)
                }
                composer.endReplaceableGroup()
                // The swatch diameter is (maxWidth - 80) / 11 dp. For example, a maxWidth of 400
                // gives 320 / 11, about 29.1 dp.
                D.s_2.a(
                    shapeModifier.clickable(onClick = function as () -> Unit).size(((maxWidth - 80f) / 11f).dp).background(color),
                    composer,
                    0,
                )
            }
        }
    }
}
