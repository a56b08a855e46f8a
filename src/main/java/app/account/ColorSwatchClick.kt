/*
 * A click handler that writes one fixed color into the shared selection state through writeColor.
 */
package app.account

import androidx.compose.runtime.MutableState

class ColorSwatchClick(private val color: Long, private val colorState: MutableState<Long>) : Function0<Unit> {
    override fun invoke() {
        writeColor(color, colorState)
    }
}
