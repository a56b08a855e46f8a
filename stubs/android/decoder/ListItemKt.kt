// Stand-in for Media3's SimpleMetadataDecoder (androidx.media3.extractor.metadata), not served here, under
// the name app/ait/AitParser extends: a metadata decoder that reads one buffer's bytes.
package decoder

import buffers.DecoderInput
import java.nio.ByteBuffer
import metadata.Metadata

abstract class ListItemKt {
    /** The metadata in [buffer] (its array from position 0 to its limit), or null if it holds none. */
    abstract fun decode(input: DecoderInput, buffer: ByteBuffer): Metadata?
}
