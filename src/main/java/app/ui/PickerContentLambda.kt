/*
 * Adapts the picker to the (Composer, Int) call shape by forwarding the stored content, padding
 * and selection callback to CameraScreen.EmojiPicker, after setting the lowest bit of the stored
 * changed flags.
 */
package app.ui

import a0.Composer
import a0.updateChangedFlags
import keyevent.CameraScreen

class PickerContentLambda(
    val content: (Any?) -> Any?,
    val padding: Float,
    val onEmojiSelected: (Any?) -> Any?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val flags = updateChangedFlags(changedFlags or 1)
        CameraScreen.EmojiPicker(content, padding, onEmojiSelected, composer, flags, defaultFlags)
    }
}
