package app.ui2

import androidx.compose.runtime.MutableLongState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

class PlaybackSyncJob(
    private val positionHolder: MutableLongState,
    private val player: ExoPlayer
) {
    // Polls the player every 100 ms and mirrors its position into the shared state
    suspend fun run() {
        while (true) {
            // Only copies the position while playing, so a paused player never overwrites the held
            // value.
            if (positionHolder.longValue != player.currentPosition) {
                if (player.isPlaying) {
                    positionHolder.longValue = player.currentPosition
                }
            }
            // Rewind and pause once the end of the track is reached
            if (player.currentPosition == player.duration) {
                player.seekTo(0)
                player.pause()
                positionHolder.longValue = 0
            }
            // A negative duration means the player has no known duration yet, so the shared
            // position is reset to 0.
            if (player.duration < 0) {
                positionHolder.longValue = 0
            }
            // The loop only ends when the coroutine is cancelled, which this delay raises.
            delay(100)
        }
    }
}
