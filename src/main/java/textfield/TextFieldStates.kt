// Joins textfield.TextFieldStates onto Compose foundation's TextFieldState.
package textfield

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object TextFieldStates {
    /** rememberTextFieldState(initialText) in compiled form; defaults bit 0 starts empty. */
    @Suppress("UNCHECKED_CAST")
    fun rememberTextFieldState(initialText: String, composer: Composer, changed: Int, defaults: Int): TextFieldState {
        // Bit 0 of defaults set means the caller left initialText at its default, so the state
        // starts empty; for example defaults 1 gives "".
        val content: @Composable () -> TextFieldState = {
            androidx.compose.foundation.text.input.rememberTextFieldState(if (defaults and 1 != 0) "" else initialText)
        }
        // The caller's composer is used, so the remembered state is kept at the caller's place in
        // the composition; changed is not passed on.
        return (content as (Composer, Int) -> TextFieldState)(composer, 0)
    }
}
