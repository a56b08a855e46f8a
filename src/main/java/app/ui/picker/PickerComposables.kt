package app.ui.picker

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui.compose.PickerSheetLambda
import runtime.ComposeSupport

object PickerComposables {
    /**
     * One option of a picker's menu in compiled form: its [label], marked when [selected] or [checked]; a click
     * hands [state] to [onPick]. It restarts through PickerSheetLambda.
     */
    @JvmStatic
    fun <T> PickerItem(
        state: T?, label: String, enabled: Boolean, selected: Boolean, checked: Boolean, onPick: (T?) -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val c = composer.startRestartGroup(1098342071)
        ComposeSupport.compose(c) {
            DropdownMenuItem(
                { Text(label) }, { onPick(state) }, enabled = enabled,
                trailingIcon = if (selected || checked) ({ Icon(Icons.Filled.Check, null) }) else null,
            )
        }
        c.endRestartGroup()?.updateScope(PickerSheetLambda(state, label, enabled, selected, checked, onPick, changed, defaults))
    }
}
