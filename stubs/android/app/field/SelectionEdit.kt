// Stand-in for Compose's TextFieldPreparedSelection (app/compose/MultiDispatchFunction.kt kind 0): the text and
// selection a key command edits, starting from the field's value.
package app.field

import androidx.compose.ui.text.TextRange
import app.text.EditValue

class SelectionEdit(value: EditValue, val offsetMapping: Any?, val layout: Any?, val preparedSelection: Any?) {
    var text: String = value.text
    var selection: TextRange = value.selection
}
