// The server rail's items that app/channel/ServerListContent builds, in compiled form.
package app.channel

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.runtime.Composer
import app.home.ChannelDestination
import app.home.HomeDestination
import i0.l
import runtime.ComposeSupport.compose
import sidebar.RailButton
import state.AppState
import util.UiHelpers
import v4.User

/**
 * The rail's home entry at [index] of [UiHelpers.homeDestinations] (kind 0): home, or a conversation with unread
 * messages under its other participant's initial, dotted. A click hands the destination to [onDestinationChanged].
 */
class DestinationItemContent(val onDestinationChanged: (Any?) -> Any?, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? = compose(composer as Composer) {
        when (val destination = UiHelpers.homeDestinations().getOrNull(index as Int)) {
            HomeDestination -> RailButton(destination.route, Icons.Default.Home, false, false, { onDestinationChanged(destination) })
            is ChannelDestination -> {
                val channel = AppState.channels[destination.channelId]
                val other = channel?.recipients?.firstOrNull { it != AppState.selfId }?.let { AppState.users[it] }
                val name = channel?.name ?: other?.let { User.displayName(it) } ?: "?"
                RailButton(name, null, false, true, { onDestinationChanged(destination) })
            }
            else -> Unit
        }
    }
}

/** The keys of the rail's servers (kind 0): their ids. */
class ServerKeys(val kind: Int, val serverList: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = serverList[index] as String
}

/** The rail's discover entry (kind 0): no discover screen is in the app, so it shows nothing. */
@Suppress("UNUSED_PARAMETER")
class DiscoverItemContent(topNav: nav.TopNavigator, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Unit
}

/** The channel lists' fixed items ([ChannelListItems]) as composable lambda holders. */
object ChannelListSingletons {
    val divider = l(-1283547271, ChannelListItems.paddedDivider, false)
    val emptyList = l(1561432938, ChannelListItems.emptyMessage, false)
    val bottomSpacer = l(-1420385925, ChannelListItems.bottomInsetSpacer, false)
}
