package media

/** A positioned big-endian reader over [bytes], as readRecord reads a record header. */
class ByteSource(private val bytes: ByteArray) {
    private var position = 0

    fun setPosition(offset: Int) { position = offset }

    fun available(): Int = bytes.size - position

    fun readUnsignedByte(): Int = bytes[position++].toInt() and 0xFF

    fun readInt(): Int = (readUnsignedByte() shl 24) or (readUnsignedByte() shl 16) or (readUnsignedByte() shl 8) or readUnsignedByte()

    fun readFully(buffer: ByteArray, offset: Int, length: Int) {
        System.arraycopy(bytes, position, buffer, offset, length)
        position += length
    }
}
