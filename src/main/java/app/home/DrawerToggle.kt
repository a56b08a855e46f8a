package app.home

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue

/**
 * Closes the drawer when it is open and opens it otherwise.
 */
private suspend fun toggleDrawer(state: DrawerState) {
    // Any state other than Open, including Closed, opens the drawer.
    when (state.currentValue) {
        DrawerValue.Open -> state.close()
        else -> state.open()
    }
}

/** Brings the drawer in line with a tap on its toggle: closes it when open, else opens it. */
class DrawerSync(
    private val state: DrawerState,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = toggleDrawer(state)
}
