// Material3's outlined text field under its shrunk holder, in compiled form.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object J3_2 {
    /**
     * OutlinedTextField(value, onValueChange, modifier, …, label, …) in compiled form: the value, its change, the
     * modifier and the label as given; the other arguments keep the field's own (the share screen's filter).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        value: Any?, onValueChange: Any, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: Any?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?,
        isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, colors: Any?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            OutlinedTextField(
                value as String? ?: "", onValueChange as (String) -> Unit, modifier ?: Modifier,
                label = (label as ((Composer, Int) -> Unit)?)?.let { it as @Composable () -> Unit },
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** OutlinedTextField(value, onValueChange, modifier, label). */
    @Composable
    fun a(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, label: @Composable (() -> Unit)? = null) =
        OutlinedTextField(value, onValueChange, modifier, label = label)
}
