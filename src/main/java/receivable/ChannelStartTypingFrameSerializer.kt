/*
 * Converts ChannelStartTypingFrame to and from its three named elements. Decoding loops over
 * element indexes, storing each value in a local and setting one bit per element seen. It then
 * checks the required bits and builds the frame, filling in the default type if none was read.
 * Encoding writes the elements back in the same order.
 */
package receivable

import J9.b_2
import J9.l
import N9.g_2
import O9.c_2
import O9.d_2
import P9.F_2
import P9.g
import P9.i0_2
import P9.v0_2

object ChannelStartTypingFrameSerializer : F_2<ChannelStartTypingFrame> {
    override val descriptor: g_2 = i0_2(
        "chat.revolt.api.realtime.frames.receivable.ChannelStartTypingFrame",
        this,
        3
    ).apply {
        j("type", true)
        j("id", false)
        j("user", false)
    }

    override fun a(decoder: c_2): ChannelStartTypingFrame {
        val input = decoder.c(descriptor)
        var flag = true
        // Bits of elements read: 1 for type, 2 for id, 4 for user; a repeated element overwrites
        // its local.
        var index = 0
        var type: String? = null
        var id: String? = null
        var user: String? = null
        while (flag) {
                when (val decodeElementIndex = input.l(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        type = input.n(descriptor, 0)
                        index = index or 1
                    }
                    1 -> {
                        id = input.n(descriptor, 1)
                        index = index or 2
                    }
                    2 -> {
                        user = input.n(descriptor, 2)
                        index = index or 4
                    }
                    else -> throw l(decodeElementIndex)
                }
        }
        input.b(descriptor)
        // id and user are required
        if (6 != (index and 6)) {
            // Example: if only type and id are present, index is 3; 3 and 6 is 2, not 6, so g is
            // called with 3 and mask 6.
            g(index, 6, descriptor)
        }
        return ChannelStartTypingFrame(
            type = if (index and 1 == 0) "ChannelStartTyping" else type!!,
            id = id!!,
            user = user!!
        )
    }

    override fun b(): Array<b_2<*>> {
        return arrayOf(v0_2, v0_2, v0_2)
    }

    override fun c(encoder: d_2, value: ChannelStartTypingFrame) {
        val output = encoder.c(descriptor)
        // type is skipped only when A is false for element 0 and type still equals its default.
        if (output.A(descriptor, 0) || value.type != "ChannelStartTyping") {
            output.y(descriptor, 0, value.type)
        }
        output.y(descriptor, 1, value.id)
        output.y(descriptor, 2, value.user)
        output.b(descriptor)
    }
}
