// Stand-in for Media3's ParsableBitArray (androidx.media3.common.util), not served here, under the name
// its callers (app/ait/AitParser, app/server/ui/ServerSheet) use: a byte array read bit by bit, most
// significant bit first.
package bits

class BitReader(private val data: ByteArray, private val limit: Int) {
    private var bitPosition = 0

    /** The byte the reader is in. */
    fun position(): Int = bitPosition / 8

    /** Moves to bit [bits] from the start. */
    fun seek(bits: Int) {
        bitPosition = bits
        check(bitPosition <= limit * 8) { "Position past the limit" }
    }

    fun skipBits(count: Int) = seek(bitPosition + count)

    fun skipBit() = skipBits(1)

    /** The bits left before the limit. */
    fun bitsLeft(): Int = limit * 8 - bitPosition

    fun readBit(): Boolean = readBits(1) == 1

    fun skipBytes(count: Int) = seek(bitPosition + count * 8)

    /** The next [count] bits (at most 32) as an unsigned value. */
    fun readBits(count: Int): Int {
        check(bitPosition + count <= limit * 8) { "Read past the limit" }
        var value = 0
        repeat(count) {
            val bit = (data[bitPosition / 8].toInt() shr (7 - bitPosition % 8)) and 1
            value = (value shl 1) or bit
            bitPosition++
        }
        return value
    }

    /** Reads [length] bytes into [target] from its start. */
    fun readBytes(target: ByteArray, length: Int) {
        for (i in 0 until length) target[i] = readBits(8).toByte()
    }
}
