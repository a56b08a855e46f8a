// Stand-in for Media3's ParsableByteArray (androidx.media3.common.util), not served here, under the name
// app/ait/AitParser reads event messages with: a byte array read from a position up to a limit.
package parsing

class DataReader(@JvmField val data: ByteArray, @JvmField val limit: Int) {
    @JvmField var position = 0

    /** The UTF-8 string up to the next zero byte or the limit (the zero is skipped); null at the limit. */
    fun readString(): String? {
        if (position == limit) return null
        var end = position
        while (end < limit && data[end] != 0.toByte()) end++
        val text = String(data, position, end - position, Charsets.UTF_8)
        position = if (end < limit) end + 1 else end
        return text
    }

    /** The next eight bytes as a big-endian long. */
    fun readLong(): Long {
        var value = 0L
        repeat(8) { value = (value shl 8) or (data[position++].toLong() and 0xFF) }
        return value
    }
}
