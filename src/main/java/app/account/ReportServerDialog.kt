/*
 * Composable that renders ServerSheet for the given server, forwarding its report and hide
 * callbacks unchanged.
 */
package app.account

import androidx.compose.runtime.Composable
import app.server.ui.ServerSheet

@Composable
fun ReportServerDialog(
    serverId: String,
    onReportServer: () -> Unit,
    onHideSheet: (Boolean) -> Unit,
) {
    ServerSheet(
        serverId = serverId,
        onReportServer = onReportServer,
        onHideSheet = onHideSheet,
    )
}
