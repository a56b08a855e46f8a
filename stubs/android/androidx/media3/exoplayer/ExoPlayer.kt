// Stand-in for Media3's ExoPlayer (androidx.media3.exoplayer), not served here: a player of one item of a
// known [duration] (ms; negative while unknown) whose position advances with [clock] (ms) while it plays.
package androidx.media3.exoplayer

import android.os.SystemClock

class ExoPlayer(val duration: Long, private val clock: () -> Long = SystemClock::uptimeMillis) {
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
}
