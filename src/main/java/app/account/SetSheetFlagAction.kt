/*
 * When invoked, sets a Boolean state to a value that depends only on kind.
 */
package app.account

import androidx.compose.runtime.MutableState

class SetSheetFlagAction(private val flagState: MutableState<Boolean>, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        // Kinds 5 and 8, and any kind outside 0 to 9, set the flag to true. Kinds 0 to 4, 6, 7 and
        // 9 set it to false, so kind 3 gives false and kind 12 gives true.
        when (kind) {
            0 -> flagState.value = false
            1 -> flagState.value = false
            2 -> flagState.value = false
            3 -> flagState.value = false
            4 -> flagState.value = false
            5 -> flagState.value = true
            6 -> flagState.value = false
            7 -> flagState.value = false
            8 -> flagState.value = true
            9 -> flagState.value = false
            else -> flagState.value = true
        }
    }
}
