/*
 * Suspends on source.b() first and clears flag only after it returns.
 */
package app.home

import androidx.compose.material3.I4_2
import androidx.compose.runtime.MutableState

internal suspend fun ClearFlagSuspendActionAlt(
    source: I4_2,
    flag: MutableState<Boolean>,
) {
    source.b()
    flag.value = false
}
