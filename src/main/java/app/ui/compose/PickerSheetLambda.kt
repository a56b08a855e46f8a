/*
 * Captures the arguments of a picker item and calls `PickerComposables.PickerItem` again with them
 * on invoke, without reading the composer's change flags.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import app.ui.composer.MessageInputUtils
import app.ui.picker.PickerComposables

/**
 * Restart lambda for a picker item; all item parameters are passed through unchanged.
 */
class PickerSheetLambda<T>(
    val state: T?,
    val label: String,
    val enabled: Boolean,
    val selected: Boolean,
    val checked: Boolean,
    val onPick: (T?) -> Unit,
    val data: Int,
    val repeatItem: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // data or 1 sets the low bit, so 6 becomes 7, before `packInt`.
        PickerComposables.PickerItem(state, label, enabled, selected, checked, onPick, composer, MessageInputUtils.packInt(data or 1), repeatItem)
    }
}
