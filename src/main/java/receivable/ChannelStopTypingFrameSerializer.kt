/*
 * Converts ChannelStopTypingFrame to and from three named elements. Each decoded element is kept
 * in a local and flagged with its own bit. After the loop the id and user bits are checked, and
 * the frame is built with type defaulted if it was absent. Encoding writes the elements back in
 * descriptor order.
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

object ChannelStopTypingFrameSerializer : F_2<ChannelStopTypingFrame> {
    override val descriptor: g_2 = i0_2(
        "chat.revolt.api.realtime.frames.receivable.ChannelStopTypingFrame",
        this,
        3
    ).apply {
        j("type", true)
        j("id", false)
        j("user", false)
    }

    override fun a(decoder: c_2): ChannelStopTypingFrame {
        val input = decoder.c(descriptor)
        var flag = true
        // 1 marks type, 2 id, 4 user; reading an element twice keeps the later value.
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
            // Example: if user arrives alone, index is 4; 4 and 6 is 4, not 6, so g gets 4 and
            // mask 6.
            g(index, 6, descriptor)
        }
        return ChannelStopTypingFrame(
            type = if (index and 1 == 0) "ChannelStopTyping" else type!!,
            id = id!!,
            user = user!!
        )
    }

    override fun b(): Array<b_2<*>> {
        return arrayOf(v0_2, v0_2, v0_2)
    }

    override fun c(encoder: d_2, value: ChannelStopTypingFrame) {
        val output = encoder.c(descriptor)
        // type stays out of the output only when A is false for element 0 and type matches the
        // default.
        if (output.A(descriptor, 0) || value.type != "ChannelStopTyping") {
            output.y(descriptor, 0, value.type)
        }
        output.y(descriptor, 1, value.id)
        output.y(descriptor, 2, value.user)
        output.b(descriptor)
    }
}
