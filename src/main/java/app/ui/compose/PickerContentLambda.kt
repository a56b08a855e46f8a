/*
 * Holds every argument of a media picker call. On invoke it calls `PickerComposables.MediaPicker`
 * again with them, so the picker can be recomposed from the stored values alone.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.composer.MessageInputUtils
import app.ui.picker.PickerComposables

/**
 * Restart lambda for the media picker; all picker parameters are passed through unchanged.
 */
class PickerContentLambda<T>(
    val state: T?,
    val modifier: Modifier,
    val label: String,
    val enabled: Boolean,
    val selected: Boolean,
    val onPick: (T?) -> Unit,
    val visible: Boolean,
    val onDismiss: () -> Unit,
    val checked: Boolean,
    val data: Int,
    val repeatItem: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is unused. Stored data with its low bit set (0 becomes 1)
        // goes through `packInt`, and repeatItem is passed as is.
        PickerComposables.MediaPicker(state, modifier, label, enabled, selected, onPick, visible, onDismiss, checked, composer, MessageInputUtils.packInt(data or 1), repeatItem)
    }
}
