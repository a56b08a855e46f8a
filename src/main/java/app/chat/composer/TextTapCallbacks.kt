package app.chat.composer

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

/**
 * A tap detector's callback on rendered text (kind 15 a long press, 16 a tap): [handler] gets the character
 * offset under the pointer, read from the TextLayoutResult in [layoutState]; before the text is laid out, nothing.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun EmoteInfoCallback(kind: Int, handler: Any, layoutState: MutableState<Any?>): (Offset) -> Unit = { position ->
    (layoutState.value as? TextLayoutResult)?.let { (handler as (Int) -> Any?)(it.offsetAt(position)) }
}

/**
 * The character offset at [position]. Compose desktop lays an inline content's text (a mention's avatar: the user's
 * id) out as one character and answers offsets that count it as one: those after it move on by the rest of its text.
 */
private fun TextLayoutResult.offsetAt(position: Offset) =
    layoutInput.placeholders.fold(getOffsetForPosition(position)) { offset, it -> if (it.start < offset) offset + it.end - it.start - 1 else offset }

/** The press callback on rendered text (kind 1): [callback] gets the character offset pressed. */
@Suppress("UNUSED_PARAMETER")
fun ColorSelectedListener(callback: (Any?) -> Any?, layoutState: MutableState<Any?>, kind: Int): suspend PressGestureScope.(Offset) -> Unit =
    { position -> (layoutState.value as? TextLayoutResult)?.let { callback(it.offsetAt(position)) } }
