// Joins the shrunk material3 names of the exposed dropdown (the report form's reasons) onto material3, in compiled form.
package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import runtime.ComposeSupport.compose

/** A text field's colours. */
typealias h6_2 = TextFieldColors

/** A slot's content: a compiled composable lambda or a composable function of (Composer, Int). */
@Suppress("UNCHECKED_CAST")
private fun slot(content: Any?): (@Composable () -> Unit)? = when (content) {
    null -> null
    is ComposableLambda -> { { content.invoke(currentComposer, 0) } }
    else -> { { (content as (Composer, Int) -> Unit)(currentComposer, 0) } }
}

/** ExposedDropdownMenuBox(expanded, onExpandedChange, modifier, content): the content gets the box's scope as [q1_2]. */
object t1_2 {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(expanded: Boolean, onExpandedChange: (Boolean) -> Unit, modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
        compose(composer) {
            ExposedDropdownMenuBox(expanded, onExpandedChange, modifier ?: Modifier) {
                (content as ComposableLambda).invoke(q1_2(this), currentComposer, 0)
            }
        }
}

/** ExposedDropdownMenuBoxScope: the field's anchor (b) and the menu under it (a). */
@OptIn(ExperimentalMaterial3Api::class)
class q1_2(private val scope: ExposedDropdownMenuBoxScope) {
    fun b(): Modifier = with(scope) { Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable) }

    /** ExposedDropdownMenu(expanded, onDismissRequest, content) in compiled form; its content gets the column as D.C_2. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier?, scrollState: Any?, matchTextFieldWidth: Boolean,
        shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float, border: Any?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        with(scope) {
            ExposedDropdownMenu(expanded, onDismissRequest) {
                val column: ColumnScope = this
                (content as ComposableLambda).invoke(object : D.C_2, ColumnScope by column {}, currentComposer, 0)
            }
        }
    }

    override fun equals(other: Any?) = other is q1_2 && other.scope == scope
    override fun hashCode() = scope.hashCode()
}

/** ExposedDropdownMenuDefaults.textFieldColors() */
object o1_2 {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    fun b(composer: Composer): h6_2 {
        val content: @Composable () -> h6_2 = { ExposedDropdownMenuDefaults.textFieldColors() }
        return (content as (Composer, Int) -> h6_2)(composer, 0)
    }
}

/** TextField in compiled form: the given value, change, modifier, read-only flag, label, trailing icon and colours. */
object q6_2 {
    @Suppress("UNUSED_PARAMETER")
    fun b(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?,
        isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, colors: h6_2?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = compose(composer) {
        TextField(
            value, onValueChange, modifier ?: Modifier, readOnly = readOnly, label = slot(label), trailingIcon = slot(trailingIcon),
            colors = colors ?: TextFieldDefaults.colors(),
        )
    }
}

/** DropdownMenuItem(text, onClick) in compiled form (the other slots keep their defaults). */
object p_2 {
    @Suppress("UNUSED_PARAMETER")
    fun b(
        text: Any, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean, colors: Any?,
        contentPadding: Any?, interactionSource: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        DropdownMenuItem(slot(text)!!, onClick, modifier ?: Modifier)
    }
}
