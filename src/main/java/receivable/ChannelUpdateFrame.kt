/*
 * Channel update frame: id, a Channel payload and an optional clear list.
 */
package receivable

import J9.b_2
import J9.g_2
import P9.v0_2
import v4.Channel

@g_2(with = ChannelUpdateFrameSerializer::class)
data class ChannelUpdateFrame(
    val type: String = "ChannelUpdate",
    val id: String,
    val data: Channel,
    val clear: List<String>? = null
) {
    companion object {
        /**
         * Index 3 serves the clear element; indexes 0 to 2 stay null.
         */
        val childSerializers: Array<b_2<*>?> = arrayOf(
            null, null, null, P9.d_2(v0_2, 0)
        )
    }
}
