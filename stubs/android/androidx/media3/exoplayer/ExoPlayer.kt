// Stand-in for Media3's ExoPlayer (androidx.media3.exoplayer), not served here: a player of one item of a
// known [duration] (ms; negative while unknown) whose position advances with [clock] (ms) while it plays.
package androidx.media3.exoplayer

import android.os.SystemClock
import java.net.URL
import javax.sound.sampled.AudioSystem

class ExoPlayer(val duration: Long, private val clock: () -> Long = SystemClock::uptimeMillis) {
    /**
     * A player of the audio file at [url], on the wall clock: its duration read from the file's header where the JDK
     * knows the format (WAV, AIFF, AU), else unknown.
     */
    constructor(url: String) : this(
        runCatching { AudioSystem.getAudioFileFormat(URL(url)).let { (it.frameLength * 1000 / it.format.frameRate).toLong() } }
            .getOrDefault(-1L),
        System::currentTimeMillis,
    )

    private var position = 0L
    private var since = 0L

    var isPlaying = false
        private set

    val currentPosition: Long
        get() {
            if (!isPlaying) return position
            val now = position + clock() - since
            return if (duration >= 0) minOf(now, duration) else now
        }

    fun play() {
        if (!isPlaying) {
            since = clock()
            isPlaying = true
        }
    }

    fun pause() {
        position = currentPosition
        isPlaying = false
    }

    fun seekTo(positionMs: Long) {
        position = if (duration >= 0) positionMs.coerceIn(0, duration) else maxOf(positionMs, 0)
        since = clock()
    }

    fun release() = pause()
}
