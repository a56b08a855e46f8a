// Material3's input chip under its shrunk holder, as the input bar's pending row calls it.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object F0_2 {
    /** InputChip(selected, onClick, label, modifier, leadingIcon, trailingIcon); the trailing five keep their defaults. */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun a(
        onClick: () -> Unit, modifier: Modifier?, selected: Boolean, leadingIcon: @Composable () -> Unit,
        trailingIcon: @Composable () -> Unit, shape: Any?, colors: Any?, elevation: Any?, border: Any?, interactionSource: Any?,
    ) = InputChip(selected, onClick, {}, modifier ?: Modifier, leadingIcon = leadingIcon, trailingIcon = trailingIcon)

    /** SuggestionChip(onClick, label, modifier, enabled, icon). */
    @Composable
    fun c(onClick: () -> Unit, label: @Composable () -> Unit, modifier: Modifier, enabled: Boolean, icon: @Composable () -> Unit) =
        SuggestionChip(onClick, label, modifier, enabled, icon)
}
