package L9

/**
 * Binary format that decodes from and encodes to byte arrays.
 *
 * @property a The format configuration.
 * @property b The serializers module.
 */
abstract class d_2(
    @JvmField val a: g_2,
    @JvmField val b: F3.b_2,
) : J9.a_2 {
    /**
     * Decodes a value from [bytes] with [deserializer].
     */
    fun a(
        deserializer: J9.b_2<*>,
        bytes: ByteArray,
    ): Any? {
        val input = M9.a_2(0)
        input.a = bytes
        val decoder = M9.d_2(input, a.g)
        return M9.e_2(this, decoder).t(deserializer)
    }

    /**
     * Encodes [value] with [serializer] and returns the written bytes.
     */
    fun b(
        serializer: J9.b_2<*>,
        value: Any?,
    ): ByteArray {
        val output = M9.a_2()
        val encoder: M9.g_2 =
            if (a.h) {
                M9.i_2(this, output)
            } else {
                M9.j_2(this, output)
            }
        encoder.C(serializer, value)
        // The result holds exactly output.b bytes, however large output.a is, so unused buffer
        // space is left out.
        val size = output.b
        val result = ByteArray(size)
        output.a.copyInto(result, startIndex = 0, endIndex = size)
        return result
    }

    companion object {
        @JvmField
        val c: c_2 = c_2(
            g_2(false, false, false, false, false, false, false, false, false),
            S9.a_2.a,
        )

        init {
            // Runs once, when the companion is first loaded, with the lambda body that sets up an
            // f_2 builder.
            n6.l.d(b_2(0))
        }
    }
}
