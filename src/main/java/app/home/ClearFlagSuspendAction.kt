/*
 * Sets flag to false only once source.b() has returned without throwing.
 */
package app.home

import androidx.compose.material3.I4_2
import androidx.compose.runtime.MutableState

internal suspend fun ClearFlagSuspendAction(
    source: I4_2,
    flag: MutableState<Boolean>,
) {
    source.b()
    flag.value = false
}
