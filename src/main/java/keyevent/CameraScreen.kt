package keyevent

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.picker.PickerView

/** Composables called under this name. */
object CameraScreen {
    /** The emoji picker (see [PickerView.show]); [bottomPadding] in dp. */
    fun EmojiPicker(onExpand: Any?, bottomPadding: Float, onEmojiSelected: Any?, composer: Composer, changed: Int, default: Int) =
        PickerView.show(onExpand as Function1<*, *>?, bottomPadding.dp, onEmojiSelected, composer, changed, default)
}
