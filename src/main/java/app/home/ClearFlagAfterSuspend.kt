/*
 * Awaits source.b(), then sets flag to false; if that call throws, flag keeps its value.
 */
package app.home

import androidx.compose.material3.I4_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.ClearFlagAfterSuspend(
    source: I4_2,
    flag: MutableState<Boolean>,
) {
    source.b()
    flag.value = false
}
