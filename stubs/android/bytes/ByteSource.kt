// Stand-in for Media3's ExtractorInput (androidx.media3.extractor), not served here, under the name the
// EBML varint readers (app/media) use: the input that a media extractor reads from.
package bytes

interface ByteSource {
    /**
     * Reads [length] bytes into [target] at [offset]. Returns false if the input ended before the first
     * byte and [allowEndOfInput] is set; an end anywhere else throws java.io.EOFException.
     */
    fun readFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
}
