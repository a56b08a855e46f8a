package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import runtime.ComposeSupport.compose

object TextInputs {
    /**
     * In compiled form: an outlined field of [value] with its [hint] as placeholder and [label] above it; it writes
     * through [onValueChange]. [imeAction] is the keyboard's action (0: default); the defaults mask leaves the rest.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun TextInput(
        value: String, hint: String, onValueChange: (String) -> Unit, modifier: Modifier?, imeAction: Int, keyboardType: Int,
        label: Any?, singleLine: Boolean, readOnly: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        OutlinedTextField(
            value, onValueChange, (modifier ?: Modifier).fillMaxWidth(), readOnly = readOnly,
            label = (label as? (Composer, Int) -> Unit)?.let { content -> { content(androidx.compose.runtime.currentComposer, 0) } },
            placeholder = { Text(hint) }, singleLine = singleLine,
            keyboardOptions = if (imeAction == 0) KeyboardOptions.Default else KeyboardOptions(imeAction = imeActionOf(imeAction)),
        )
    }

    private fun imeActionOf(value: Int): ImeAction =
        listOf(ImeAction.Default, ImeAction.None, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous, ImeAction.Next, ImeAction.Done)
            .firstOrNull { it.hashCode() == value } ?: ImeAction.Done
}
