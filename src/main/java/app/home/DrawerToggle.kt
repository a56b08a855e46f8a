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
