/*
 * User update frame: id, a ChannelInfo payload and an optional clear list.
 */
package receivable

import J9.b_2
import J9.g_2
import P9.v0_2
import v4.ChannelInfo

@g_2(with = UserUpdateFrameSerializer::class)
data class UserUpdateFrame(
    val type: String = "UserUpdate",
    val id: String,
    val data: ChannelInfo,
    val clear: List<String>? = null
) {
    companion object {
        /**
         * Only position 3, the clear element, has an entry; the rest are null.
         */
        val childSerializers: Array<b_2<*>?> = arrayOf(
            null, null, null, P9.d_2(v0_2, 0)
        )
    }
}
