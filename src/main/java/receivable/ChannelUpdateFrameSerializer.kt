/*
 * Converts ChannelUpdateFrame to and from four elements. Decoding reads type and id directly, data
 * through ChannelUpdateDataSerializer and clear through the frame's childSerializers entry,
 * marking each element in a bit mask; only id and data must be present. Encoding follows the same
 * order and can skip type and clear when they hold their defaults.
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
import v4.Channel
import v4.ChannelUpdateDataSerializer

object ChannelUpdateFrameSerializer : F_2<ChannelUpdateFrame> {
    override val descriptor: g_2 = i0_2(
        "chat.revolt.api.realtime.frames.receivable.ChannelUpdateFrame",
        this,
        4
    ).apply {
        j("type", true)
        j("id", false)
        j("data", false)
        j("clear", true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(decoder: c_2): ChannelUpdateFrame {
        val input = decoder.c(descriptor)
        var flag = true
        // Bits: 1 for type, 2 for id, 4 for data, 8 for clear.
        var index = 0
        var type: String? = null
        var id: String? = null
        var data: Channel? = null
        var clear: List<String>? = null
        val argsSerializer = ChannelUpdateFrame.childSerializers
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
                        // The current data value, null on first sight, is passed along with the
                        // serializer.
                        data = input.C(descriptor, 2, ChannelUpdateDataSerializer, data)
                        index = index or 4
                    }
                    3 -> {
                        clear = input.d(descriptor, 3, argsSerializer[3] as b_2<List<String>>, clear)
                        index = index or 8
                    }
                    else -> throw l(decodeElementIndex)
                }
        }
        input.b(descriptor)
        // id and data are required
        if (6 != (index and 6)) {
            // Mask 6 covers only id and data. For example, if type and data are present, index is
            // 5; 5 and 6 is 4, so g runs. A missing clear just stays null, which matches its
            // default.
            g(index, 6, descriptor)
        }
        return ChannelUpdateFrame(
            type = if (index and 1 == 0) "ChannelUpdate" else type!!,
            id = id!!,
            data = data!!,
            clear = clear
        )
    }

    override fun b(): Array<b_2<*>> {
        // Order matches the descriptor; the entry for clear is passed through K9.a_2.c first.
        return arrayOf(v0_2, v0_2, ChannelUpdateDataSerializer, K9.a_2.c(ChannelUpdateFrame.childSerializers[3]!!))
    }

    @Suppress("UNCHECKED_CAST")
    override fun c(encoder: d_2, value: ChannelUpdateFrame) {
        val output = encoder.c(descriptor)
        if (output.A(descriptor, 0) || value.type != "ChannelUpdate") {
            output.y(descriptor, 0, value.type)
        }
        output.y(descriptor, 1, value.id)
        output.j(descriptor, 2, ChannelUpdateDataSerializer, value.data)
        // clear is written when A is true for element 3 or the list is non-null.
        if (output.A(descriptor, 3) || value.clear != null) {
            output.v(descriptor, 3, ChannelUpdateFrame.childSerializers[3] as b_2<List<String>>, value.clear)
        }
        output.b(descriptor)
    }
}
