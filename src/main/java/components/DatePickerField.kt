package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.Temporal

/**
 * A date field: the date as ISO text (with [showTime], date and time, `2026-01-31T18:30`); text that reads as one
 * hands it to [onValueChange], a [clearable] field's clear button hands null. Taking the field up calls [onClick].
 */
@Composable
fun DatePickerField(
    value: Temporal?,
    showTime: Boolean = false,
    clearable: Boolean = false,
    onValueChange: (Temporal?) -> Unit,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val text = remember(value) { mutableStateOf(value?.toString() ?: "") }
    OutlinedTextField(
        value = text.value,
        onValueChange = { typed ->
            text.value = typed
            runCatching { if (showTime) LocalDateTime.parse(typed) else LocalDate.parse(typed) }.getOrNull()?.let(onValueChange)
        },
        modifier = Modifier.onFocusChanged { if (it.isFocused) onClick() },
        enabled = enabled,
        placeholder = { Text(if (showTime) "YYYY-MM-DDTHH:MM" else "YYYY-MM-DD") },
        trailingIcon = if (clearable && value != null) {
            { IconButton({ onValueChange(null) }) { Icon(Icons.Default.Clear, "Clear") } }
        } else null,
    )
}
