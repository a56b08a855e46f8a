// Stand-in for Media3's EbmlProcessor (androidx.media3.extractor.mkv), not served here, under the name
// app/media/VarintReader keeps it by: the handler of the EBML elements read. Nothing calls a member of it.
package extractor

interface ChannelRepository
