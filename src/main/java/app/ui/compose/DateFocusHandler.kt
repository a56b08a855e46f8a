/*
 * Filters text edits by length, forwarding accepted text to onChange and moving focus through the
 * FocusManager. The kind value picks one of three length rules, and each call runs exactly one
 * rule against the new text.
 */
package app.ui.compose

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class DateFocusHandler(
    val onChange: (String) -> Unit,
    val focusManager: FocusManager,
    val kind: Int
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        when (kind) {
            // Text longer than 2 characters is dropped with no focus change, so "123" does
            // nothing; "12" is forwarded and focus moves next, and "" is forwarded and focus moves
            // back.
            0 -> {
                if (text.length <= 2)
                    onChange.invoke(text)
                if (text.length == 2)
                    focusManager.moveFocus(FocusDirection.Next)
                else if (text.length == 0)
                    focusManager.moveFocus(FocusDirection.Previous)
            }
            // Unlike kind 0, text over 2 characters is not forwarded but still moves focus next,
            // and exactly 2 characters are forwarded and then also move focus next.
            1 -> {
                if (text.length <= 2)
                    onChange.invoke(text)
                else
                    focusManager.moveFocus(FocusDirection.Next)
                if (text.length == 2)
                    focusManager.moveFocus(FocusDirection.Next)
            }
            else -> {
                // Any length is forwarded here. Only empty text moves focus back and only exactly
                // 4 characters clears focus, so a 5-character text is kept with focus unchanged.
                onChange.invoke(text)
                if (text.length == 0)
                    focusManager.moveFocus(FocusDirection.Previous)
                else if (text.length == 4)
                    focusManager.clearFocus()
            }
        }
    }
}
