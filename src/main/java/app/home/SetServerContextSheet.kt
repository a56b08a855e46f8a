/*
 * A (String) -> Unit that writes the target into selectedServer, then sets showServerContextSheet
 * to true.
 */
package app.home

import androidx.compose.runtime.MutableState

// Opens the server context sheet for the given server.
class SetServerContextSheet(
    val selectedServer: MutableState<String>,
    val showServerContextSheet: MutableState<Boolean>,
    val index: Int,
) : Function1<String, Unit> {
    override fun invoke(target: String) {
        // Both branches do the same, so every index gives one result: invoke("s1") leaves
        // selectedServer "s1" and the flag true.
        when (index) {
            0 -> {
                selectedServer.value = target
                showServerContextSheet.value = true
            }
            else -> {
                selectedServer.value = target
                showServerContextSheet.value = true
            }
        }
    }
}
