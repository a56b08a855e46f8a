/*
 * Builds the drawer sheet body from the held states and hands it, with drawerState, to
 * ServerDrawerContent; reading isVisible during composition makes the sheet recompose when it
 * changes.
 */
package app.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.e1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.drawer.ServerDrawerContent
import app.lambdas.AppNavigator
import app.navigation.NavigatorAction

// Drawer sheet content that also hands its drawer state to the drawer content.
class DismissibleDrawerSheetWithReason(
    val viewModel: HomeViewModel,
    val key: String,
    val navigator: AppNavigator,
    val drawerState: e1_2,
    val isVisible: MutableState<Boolean>,
    val payload: MutableState<String?>,
    val selectedServer: MutableState<String>,
    val expandedRef: MutableState<Boolean>,
    val targetName: MutableState<String?>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Read once per composition and passed on as a plain value.
        val show = isVisible.value
        val onLogs: () -> Unit = remember { FocusOwner(payload, 7) }
        // Index 1 takes the else branch, which acts like index 0: "s1" sets selectedServer to "s1"
        // and expandedRef to true.
        val onReport: (String) -> Unit = remember { SetServerContextSheet(selectedServer, expandedRef, 1) }
        val onDiagnostics: () -> Unit = remember { FocusOwner(targetName, 8) }
        // Not remembered, so a new NavigatorAction is built on every recomposition.
        val onToggleMute: () -> Unit = NavigatorAction(navigator, 6)

        ServerDrawerContent(
            viewModel,
            key,
            navigator,
            drawerState,
            onLogs,
            onReport,
            onDiagnostics,
            show,
            onToggleMute,
        )
    }
}
