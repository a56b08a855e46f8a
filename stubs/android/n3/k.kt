// Stand-in for Media3's SubtitleParser.OutputOptions (androidx.media3.extractor.text), under the shrunk name the
// code uses: the start time to emit cues from, and whether the cues before it follow afterwards.
package n3

class k(@JvmField val a: Long, @JvmField val b: Boolean)
