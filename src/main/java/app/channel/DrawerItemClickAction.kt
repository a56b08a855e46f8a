package app.channel

import androidx.compose.material3.DrawerState
import app.handlers.ChannelClickHandler
import app.home.ChannelDestination
import app.home.Destination
import app.home.FriendsDestination
import app.home.HomeDestination
import app.navigation.Navigator
import app.state.AppState
import v4.ChannelKind

/**
 * The click on one of the drawer's fixed rows (the index as in [DrawerChannelItems]: 0 overview,
 * 1 friends, else saved messages): tells [onChannelClick] the destination the row opens.
 */
class DrawerItemClickAction(
    val navigator: Navigator,
    val onChannelClick: ChannelClickHandler,
    val drawerState: DrawerState?,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        val destination: Destination = when (index) {
            0 -> HomeDestination
            1 -> FriendsDestination
            else -> {
                val id = AppState.channels.items.firstOrNull { it.channelType == ChannelKind.SavedMessages }?.id ?: return
                ChannelDestination(id)
            }
        }
        onChannelClick.onChannelClick(destination)
    }
}
