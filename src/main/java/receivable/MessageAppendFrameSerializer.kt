/*
 * Converts MessageAppendFrame to and from four elements: type, id, channel and append. Decoding
 * reads the three strings directly and append through AppendableSerializer, records each element
 * in a bit mask, and requires every element except type. Encoding writes them back in descriptor
 * order, skipping type when it equals its default and A is false.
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

object MessageAppendFrameSerializer : F_2<MessageAppendFrame> {
    override val descriptor: g_2 = i0_2(
        "chat.revolt.api.realtime.frames.receivable.MessageAppendFrame",
        this,
        4
    ).apply {
        j("type", true)
        j("id", false)
        j("channel", false)
        j("append", false)
    }

    override fun a(decoder: c_2): MessageAppendFrame {
        val input = decoder.c(descriptor)
        var flag = true
        // Bits: 1 for type, 2 for id, 4 for channel, 8 for append.
        var index = 0
        var type: String? = null
        var id: String? = null
        var channel: String? = null
        var append: Appendable? = null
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
                        channel = input.n(descriptor, 2)
                        index = index or 4
                    }
                    3 -> {
                        // The current append value, null unless the element repeats, is passed in
                        // with the serializer.
                        append = input.C(descriptor, 3, AppendableSerializer, append)
                        index = index or 8
                    }
                    else -> throw l(decodeElementIndex)
                }
        }
        input.b(descriptor)
        // id, channel and append are required
        if (14 != (index and 14)) {
            // 14 is 2 plus 4 plus 8. Example: if only id and append are present, index is 10; 10
            // and 14 is 10, so g runs with 10 and 14.
            g(index, 14, descriptor)
        }
        return MessageAppendFrame(
            type = if (index and 1 == 0) "MessageAppend" else type!!,
            id = id!!,
            channel = channel!!,
            append = append!!
        )
    }

    override fun b(): Array<b_2<*>> {
        // One entry per element, in descriptor order.
        return arrayOf(v0_2, v0_2, v0_2, AppendableSerializer)
    }

    override fun c(encoder: d_2, value: MessageAppendFrame) {
        val output = encoder.c(descriptor)
        if (output.A(descriptor, 0) || value.type != "MessageAppend") {
            output.y(descriptor, 0, value.type)
        }
        output.y(descriptor, 1, value.id)
        output.y(descriptor, 2, value.channel)
        output.j(descriptor, 3, AppendableSerializer, value.append)
        output.b(descriptor)
    }
}
