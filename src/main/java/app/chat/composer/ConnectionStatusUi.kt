/*
 * Renders a full-width status banner for the current SearchPhase. ConnectionStatus picks a
 * background and foreground pair from the Material theme when the color style is M3Dynamic, and
 * from the fixed stateColors table otherwise. It then hands StatusRow an icon and string resource
 * for that phase. Only the Disconnected banner is tappable and shows a retry hint, and a tap calls
 * onReconnect directly. A remembered attempt counter is passed to refreshOnPhase each time the
 * phase changes.
 */
package app.chat.composer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import connection.SearchPhase
import app.home.RefreshAction
import settings.ThemeSettings
import theme.ColorStyle

/**
 * Fixed colors per phase for every style except M3Dynamic; in each pair the first color is the
 * banner background and the second tints the icon and text.
 */
val stateColors = mapOf(
    SearchPhase.Disconnected to (Color(0xFF4E0C0C) to Color(0xFFFF1744)),
    SearchPhase.Reconnecting to (Color(0xFF5B5300) to Color(0xFFFFEA00)),
    SearchPhase.Connected to (Color(0xFF0E2F10) to Color(0xFF00E676))
)

/**
 * UI for displaying connection status
 */
@Composable
fun ConnectionStatus(state: SearchPhase, onReconnect: RefreshAction) {
    // Remembered so the count carries across recompositions and phase changes; it starts again at
    // 0 only when ConnectionStatus leaves the composition and re-enters.
    val reconnectAttempts = remember { mutableIntStateOf(0) }

    // Keyed on state, so it runs once per phase change rather than on every recomposition. Only
    // moving into Disconnected from another phase triggers another automatic onReconnect (at most three
    // until the connection is back).
    LaunchedEffect(state) { refreshOnPhase(state, reconnectAttempts, onReconnect) }

    val colorStyle = ThemeSettings.colorStyle()
    // Rebuilt on each recomposition from the current MaterialTheme, so it follows theme changes;
    // it is read only when the style is M3Dynamic.
    val themeColors = mapOf(
        SearchPhase.Disconnected to (MaterialTheme.colorScheme.error to MaterialTheme.colorScheme.onError),
        SearchPhase.Reconnecting to (MaterialTheme.colorScheme.secondary to MaterialTheme.colorScheme.onSecondary),
        SearchPhase.Connected to (MaterialTheme.colorScheme.primary to MaterialTheme.colorScheme.onPrimary)
    )
    // The first element of the chosen pair becomes the background and the second the icon and text
    // tint.
    val (bgColor, textColor) = when (colorStyle) {
        ColorStyle.M3Dynamic -> {
            // The three listed phases always hit the map; the Unspecified pair is only a fallback
            // for a phase the map lacks.
            themeColors[state] ?: (Color.Unspecified to Color.Unspecified)
        }
        else -> {
            stateColors[state] ?: (Color.Unspecified to Color.Unspecified)
        }
    }

    // The branches differ only in icon, message and whether retry is offered.
    when (state) {
        // This is the only branch that sets showRetry, so only the disconnected banner reacts to
        // taps, and each tap calls onReconnect.
        SearchPhase.Disconnected -> {
            StatusRow(
                bgColor = bgColor,
                textColor = textColor,
                icon = Icons.Filled.Warning,
                message = stringResource(R.string.msg_disconnected_retry),
                showRetry = true,
                onRetry = onReconnect
            )
        }
        SearchPhase.Reconnecting -> {
            StatusRow(
                bgColor = bgColor,
                textColor = textColor,
                icon = Icons.Filled.Refresh,
                message = stringResource(R.string.label_reconnecting)
            )
        }
        SearchPhase.Connected -> {
            StatusRow(
                bgColor = bgColor,
                textColor = textColor,
                icon = Icons.Filled.Done,
                message = stringResource(R.string.label_connected)
            )
        }
    }
}

/**
 * Draws one banner row with an icon, a message and an optional retry hint, all tinted textColor on
 * bgColor; by default there is no retry and the click does nothing.
 */
@Composable
fun StatusRow(
    bgColor: Color,
    textColor: Color,
    icon: ImageVector,
    message: String,
    showRetry: Boolean = false,
    onRetry: () -> Unit = {}
) {
    Column {
        // Order matters: clickable comes first, so the whole banner including the inset is
        // tappable. The background is drawn before the status-bar inset padding, so the color
        // reaches behind the status bar while the content sits below it.
        Row(
            modifier = Modifier
                .clickable(enabled = showRetry, onClick = onRetry)
                .fillMaxWidth()
                .background(bgColor)
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No content description, because the message text beside the icon already says the
            // same thing.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp),
                tint = textColor
            )
            Text(
                text = message,
                color = textColor,
                fontWeight = FontWeight.Medium
            )

            // The hint follows the message in the same row, 8dp after it.
            if (showRetry) {
                Text(
                    text = stringResource(R.string.action_tap_to_retry),
                    modifier = Modifier.padding(start = 8.dp),
                    color = textColor,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}
