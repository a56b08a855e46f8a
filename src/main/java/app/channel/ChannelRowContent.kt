package app.channel

import actions.NavigationCallback
import androidx.compose.material3.e1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import coroutines.AppCoroutineScope
import entries.ChannelDirectEntry
import navigation.CurrentDestination
import runtime.ComposeSupport.compose

/**
 * A row of a server's channel list (ServerListBuilder kind 0) in compiled form: the channel at the item's index, as a
 * channel or its entry, drawn by the server channel row (io.sentry.config.a_2.k).
 */
@Suppress("UNUSED_PARAMETER")
class ChannelRowContent(
    val channels: ArrayList<*>?, val currentDestination: CurrentDestination, val serverId: String,
    val onOpenChannelContextSheet: (Any?) -> Any?, val onDestinationChanged: NavigationCallback,
    val scope: AppCoroutineScope, val scaffoldState: e1_2?,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? = compose(composer as Composer) {
        val entry = channels!![index as Int]
        val channel = (entry as? ChannelDirectEntry)?.channel ?: entry as v4.Channel
        io.sentry.config.a_2.k(channel, null, false, false, false, onDestinationChanged, onOpenChannelContextSheet, currentComposer, 0, 0)
    }
}
