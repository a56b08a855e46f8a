// Stand-in for the media player of embedded audio and video (media3's player, not served here):
// its play queue, the item it is on and the seek to another item.
package player

class PlayerControl(val queue: Queue) {
    private var index = 0
    private var pendingIndex = -1

    /** The item a seek goes to once the player takes it; -1 if none. */
    var seekTarget = -1
        private set

    /** 1: a seek to an item, 2: no item to go to. */
    var seekMode = 0
        private set

    var playWhenReady = false
        private set

    /** Takes a seek still waiting into the current item. */
    fun commitPending() {
        if (pendingIndex != -1) index = pendingIndex
        pendingIndex = -1
    }

    fun currentIndex(): Int = index

    /** Seeks to [target] (-1: none) with [mode], playing on if [play]. */
    fun setTrack(target: Int, mode: Int, play: Boolean) {
        seekTarget = target
        seekMode = mode
        playWhenReady = play
        if (target != -1) pendingIndex = target
    }

    /** The play queue of [size] items. */
    class Queue(val size: Int) {
        /** The item after [current]; past the end, the first when [wrap], else -1. */
        fun nextIndex(current: Int, wrap: Boolean): Int = when {
            current + 1 < size -> current + 1
            wrap && size > 0 -> 0
            else -> -1
        }
    }
}
