/*
 * Stores the arguments of a FormFieldKt.FormField call, including the optional trailing content
 * slot and the enabled and readOnly switches, and forwards them when invoked with a Composer.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.ComposeSupport

class LabeledFieldLambda(
    val value: String,
    val label: String,
    val onChange: (String) -> Unit,
    val modifier: Modifier,
    val minLines: Int,
    val maxLines: Int,
    val trailingContent: ((Composer, Int) -> Unit)?,
    val enabled: Boolean,
    val readOnly: Boolean,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, scopeChanged: Int) {
        // Only changed is adjusted, with bit 0 forced on through or 1; defaults goes through as
        // stored, so a 0 there stays 0.
        FormFieldKt.FormField(
            value = value,
            label = label,
            onChange = onChange,
            modifier = modifier,
            minLines = minLines,
            maxLines = maxLines,
            trailingContent = trailingContent,
            enabled = enabled,
            readOnly = readOnly,
            composer = composer,
            changed = ComposeSupport.updateChangedFlags(changed or 1),
            defaults = defaults
        )
    }
}
