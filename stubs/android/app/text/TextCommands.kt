// Stand-in for Compose's text-input values as app/compose/MultiDispatchFunction.kt calls them (the Android text
// field's edit commands, its value and IME action codes are internal to Compose or Android-only).
package app.text

import androidx.compose.ui.text.TextRange

/** CommitTextCommand: [text] put in place of the selection, the cursor [newCursorPosition] past it. */
class InsertTextCommand(val text: String, val newCursorPosition: Int)

/** TextFieldValue: the text and its selection. */
class EditValue(val text: String, val selection: TextRange) {
    companion object {
        /** copy$default: bit 1 of [defaults] keeps the value's text, bit 2 its selection. */
        fun copyWith(value: EditValue, text: String, selection: TextRange, defaults: Int): EditValue =
            EditValue(if (defaults and 1 != 0) value.text else text, if (defaults and 2 != 0) value.selection else selection)
    }
}

/** ImeAction's value: 5 next, 6 previous, 7 done. */
@JvmInline
value class ImeActionCode(val value: Int) {
    companion object {
        fun same(a: Int, b: Int): Boolean = a == b
    }
}
