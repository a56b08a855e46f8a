/*
 * Keeps the labs markdown-renderer switch as Compose state, which RendererToggleTask sets when it
 * is launched as a coroutine.
 */
package app.settings

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/** The labs' markdown-renderer switch (MultiDispatchFunction's last kind launches [RendererToggleTask]). */
class SettingsViewModel : ViewModel() {
    /**
     * The switch starts off until a task sets it.
     */
    val useKotlinMdRendererChecked = mutableStateOf(false)
}

class RendererToggleTask(private val viewModel: SettingsViewModel, private val checked: Boolean, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Setting the switch is the task's whole effect; the task never uses its scope.
        viewModel.useKotlinMdRendererChecked.value = checked
    }
}
