/*
 * When the selected destination is a channel, this finds that channel's direct entry in channels
 * and passes a clamped entry offset and a fixed extra offset to vm.distributeSizes; otherwise it
 * does nothing.
 */
package app.channel

import app.home.ChannelDestination
import app.home.Destination
import coroutines.CoroutineScopeHolder
import entries.ChannelDirectEntry
import entries.ChannelEntry
import lazylist.ChatViewModel

class ChannelScrollLambda(
    val selectDestination: Destination?,
    val channelId: String?,
    val channels: ArrayList<ChannelEntry>?,
    val vm: ChatViewModel,
) : suspend (CoroutineScopeHolder) -> Unit {
    override suspend fun invoke(scope: CoroutineScopeHolder) {
        val selectDestination = selectDestination
        if (selectDestination is ChannelDestination && channelId != null) {
            val index =
                channels?.indexOfFirst { it is ChannelDirectEntry && it.channel.id == selectDestination.id }
                    ?: 0
            // Keep two entries above the selected channel in view
            val countsScrollOffset = maxOf(0, index - 2)
            // A missing entry gives -1 and null channels give 0, and both clamp to 0, so there is
            // no extra offset; index 5 gives offsets 3 and 85.
            val scrollOffset = if (countsScrollOffset != 0) 85 else 0
            vm.distributeSizes(countsScrollOffset, scrollOffset)
        }
    }
}
