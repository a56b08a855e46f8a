/*
 * Writes the bound channel's id into selectedChannel when invoked, and mode 0 and every other mode
 * do the same.
 */
package app.chat

import app.channel.Channel

class SelectChannelHandler(
    private val channel: Channel,
    private val selectedChannel: a0.c0_2,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when (mode) {
            0 -> selectedChannel.value = channel.id
            else -> selectedChannel.value = channel.id
        }
    }
}
