package app.selector

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.picker.PickerView

/** The emoji picker in compiled form, with its bottom inset in dp (see PickerView.show). */
@Suppress("FunctionName")
fun ChannelSelectorContent(onExpand: Function1<*, *>?, bottomInset: Float, onEmojiSelected: Any?, composer: Composer, changed: Int, default: Int) =
    PickerView.show(onExpand, bottomInset.dp, onEmojiSelected, composer, changed, default)
