/*
 * Draws a section label as uppercase text in the theme's labelMedium style, inside a restart group
 * that can recompose the label on its own.
 */
package app.ui.labels

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.compose.ParamLambda
import runtime.ComposeSupport

object LabelTexts {
    /** A section's label: [name] in capitals, in [color], in compiled form; it restarts through ParamLambda. */
    @JvmStatic
    fun UppercaseLabel(name: String, modifier: Modifier, color: Long, composer: Composer, changed: Int, defaults: Int) {
        val c = composer.startRestartGroup(-1402517447)
        ComposeSupport.compose(c) {
            // The colour is a packed Color value; toULong keeps its bits, so Color rebuilds the
            // same colour.
            Text(name.uppercase(), modifier, Color(color.toULong()), style = MaterialTheme.typography.labelMedium)
        }
        // endRestartGroup gives null when nothing in the group read state; otherwise the scope
        // gets a ParamLambda with the same arguments to rerun it.
        c.endRestartGroup()?.updateScope(ParamLambda(name, modifier, color, changed, defaults))
    }
}
