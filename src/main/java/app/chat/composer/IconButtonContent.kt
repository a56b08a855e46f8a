/*
 * Composable wrapper that keeps colors, icon, label, enabled flag and click handler, and on invoke
 * passes them unchanged to ConnectionStatusUi.StatusRow.
 */
package app.chat.composer

import androidx.compose.runtime.Composable
import z0.e_2

class IconButtonContent(
    private val containerColor: Long,
    private val contentColor: Long,
    private val icon: e_2,
    private val text: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() = ConnectionStatusUi.StatusRow(
        containerColor = containerColor,
        contentColor = contentColor,
        icon = icon,
        text = text,
        enabled = enabled,
        onClick = onClick
    )
}
