/*
 * Click callback that sends a ChannelDestination built from the channel's id to
 * onDestinationChanged, and does nothing when that id is null.
 */
package app.channel

import app.home.ChannelDestination
import app.compose.MultiDispatchFunction
import v4.Channel

class ChannelSelectCallback(
    val dm: Channel,
    val onDestinationChanged: Function1<Any?, Any?>,
    val classId: Int,
) : () -> Unit {
    override fun invoke() {
        // Both classId branches do the same thing, so classId does not change the result.
        when (classId) {
            0 -> {
                val id = dm.id
                if (id != null) {
                    onDestinationChanged.invoke(ChannelDestination(id))
                }
            }
            else -> {
                val id = dm.id
                if (id != null) {
                    onDestinationChanged.invoke(ChannelDestination(id))
                }
            }
        }
    }
}
