/*
 * Callback for a rendered frame: its codec, presentation time and nanoTime.
 */
package renderer

import codec.MediaCodecAdapter

fun interface FrameRenderedCallback {
    fun onFrameRendered(codec: MediaCodecAdapter, presentationTimeUs: Long, nanoTime: Long)
}
