package app.chat

import androidx.compose.runtime.MutableState
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.CoroutineScope

/**
 * The version dialog's effect: while the dialog is enabled it shows [renderedContents] through
 * [state]; a disabled dialog is dismissed at once.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun VersionDialogLambda(
    renderedContents: String,
    onDismiss: () -> Unit,
    versionName: String,
    enabled: Boolean,
    savedStateRegistryOwner: SavedStateRegistryOwner?,
    state: MutableState<String>,
): suspend CoroutineScope.() -> Unit = {
    if (enabled) state.value = renderedContents else onDismiss()
}
