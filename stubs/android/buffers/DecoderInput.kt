// Stand-in for Media3's MetadataInputBuffer (androidx.media3.extractor.metadata), not served here: the
// input buffer handed to a metadata decoder beside its data. The decoders here read no member of it.
package buffers

class DecoderInput
