// Stand-in for Media3's CuesWithTiming (androidx.media3.extractor.text), under the shrunk name the code uses:
// cues with the time they start showing and for how long.
package n3

class b_2(@JvmField val cues: List<*>, @JvmField val startTimeUs: Long, @JvmField val durationUs: Long)
