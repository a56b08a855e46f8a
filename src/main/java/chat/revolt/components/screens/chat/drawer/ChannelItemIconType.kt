package chat.revolt.components.screens.chat.drawer

/** What a drawer channel row shows as its icon. */
sealed class ChannelItemIconType {
    data class Painter(val painter: androidx.compose.ui.graphics.painter.Painter) : ChannelItemIconType()
}
