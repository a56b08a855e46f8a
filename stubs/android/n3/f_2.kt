// Stand-in for Media3's Subtitle (androidx.media3.extractor.text), under the shrunk name the code uses:
// a list of cue event times, each with the cues showing from it on.
package n3

interface f_2 {
    /** getNextEventTimeIndex: the index of the first event after [timeUs], or -1 if there is none. */
    fun d(timeUs: Long): Int

    /** getEventTimeCount */
    fun m(): Int

    /** getEventTime */
    fun f(index: Int): Long

    /** getCues: the cues showing at [timeUs]. */
    fun l(timeUs: Long): List<*>
}
