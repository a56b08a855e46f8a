/*
 * Draws the drawer sheet body: invoke reads the visibility flag, builds four callbacks over the
 * held states and passes everything to ServerDrawerContent with a null drawer state.
 */
package app.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.drawer.ServerDrawerContent
import app.lambdas.AppNavigator
import app.navigation.NavigatorAction

// Drawer sheet content without a drawer state.
class DismissibleDrawerSheetContent(
    val viewModel: HomeViewModel,
    val key: String,
    val navigator: AppNavigator,
    val isVisible: MutableState<Boolean>,
    val payload: MutableState<String?>,
    val selectedServer: MutableState<String>,
    val expandedRef: MutableState<Boolean>,
    val targetName: MutableState<String?>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val show = isVisible.value
        // remember has no keys, so these callbacks keep the state objects seen on first
        // composition even if this instance is later rebuilt with others.
        val onLogs: () -> Unit = remember { FocusOwner(payload, 5) }
        // Choosing server "s1" sets selectedServer to "s1" and expandedRef to true.
        val onReport: (String) -> Unit = remember { SetServerContextSheet(selectedServer, expandedRef, 0) }
        val onDiagnostics: () -> Unit = remember { FocusOwner(targetName, 6) }
        val onToggleMute: () -> Unit = NavigatorAction(navigator, 5)

        ServerDrawerContent(
            viewModel,
            key,
            navigator,
            /*drawerState*/null,
            onLogs,
            onReport,
            onDiagnostics,
            show,
            onToggleMute,
        )
    }
}
