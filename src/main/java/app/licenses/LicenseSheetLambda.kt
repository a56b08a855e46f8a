/*
 * Provides Compose pieces for settings screens: bottom sheets for a license's text or a string
 * value, an editor that keeps a draft apart from a saved value, and a render-style override for
 * previews. Values arrive as State holders and are read inside each sheet or provider, so a change
 * recomposes that spot.
 */
package app.licenses

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.render.LocalRenderStyle
import app.sheets.ValueSheetContent
import app.sheets.ValueSheetDetails
import app.ui.settings.SubcategoryScope

/**
 * The selected name is both the title and the lookup key. With a null map only the title shows. A
 * missing key shows one fallback message, and an entry with null text shows another.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LicenseSheet(
    selectedLicense: State<String>,
    licenses: State<LicenseMap?>,
    onClose: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onClose) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(selectedLicense.value, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
            val licenseMap = licenses.value
            // Nothing is shown below the title until the license data is available
            if (licenseMap != null) {
                // The lookup is by the exact string, so a selected "MIT" with no "MIT" key in the
                // map takes the not-found branch.
                val entry = licenseMap.licenses[selectedLicense.value]
                if (entry == null) {
                    Text("No license found.")
                } else {
                    Text(entry.text ?: "No license content found.")
                }
            }
        }
    }
}

/**
 * A swipe or outside tap calls onClose. The dismiss callback handed to the content only sets
 * visible to false and does not call onClose.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ValueSheet(
    value: State<String>,
    visible: MutableState<Boolean>,
    onClose: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onClose) {
        val text = value.value
        // Remembered without keys, so it keeps writing to the visible holder from the first
        // composition.
        val onDismiss: () -> Unit = remember { { visible.value = false } }
        ValueSheetContent(text, onDismiss)
    }
}

/**
 * Same dismissal wiring as ValueSheet, but the text goes to ValueSheetDetails.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ValueDetailsSheet(
    value: State<String>,
    visible: MutableState<Boolean>,
    onClose: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onClose) {
        val text = value.value
        val onDismiss: () -> Unit = remember { { visible.value = false } }
        ValueSheetDetails(text, onDismiss)
    }
}

/**
 * Typing changes only input, and Confirm copies it into saved. For example, after typing "abc" and
 * pressing Confirm, saved is "abc". Clear then empties saved while the field still shows "abc".
 */
@Composable
internal fun SubcategoryScope.ValueEditor(
    input: MutableState<String>,
    saved: MutableState<String>,
    label: @Composable () -> Unit,
    confirmLabel: @Composable RowScope.() -> Unit,
    clearLabel: @Composable RowScope.() -> Unit,
) {
    val onValueChange: (String) -> Unit = remember { { input.value = it } }
    OutlinedTextField(
        value = input.value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = label,
    )
    // input is read at click time, so the latest typed text is saved.
    val onConfirm: () -> Unit = remember { { saved.value = input.value } }
    TextButton(onClick = onConfirm, content = confirmLabel)
    val onClear: () -> Unit = remember { { saved.value = "" } }
    TextButton(onClick = onClear, content = clearLabel)
}

@Composable
internal fun SubcategoryScope.RenderStylePreview(
    enabled: State<Boolean>,
    content: @Composable () -> Unit,
) {
    // Only the enabled flag is replaced; every other style field comes from the enclosing
    // LocalRenderStyle.
    CompositionLocalProvider(
        LocalRenderStyle provides LocalRenderStyle.current.copy(enabled = enabled.value),
        content = content,
    )
}
