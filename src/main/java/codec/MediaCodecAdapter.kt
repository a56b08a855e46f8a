/*
 * Declares the codec calls the player makes: taking and queueing input buffers, taking and
 * returning output buffers, and changing the output surface, parameters and lifecycle.
 */
package codec

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import decoder.CryptoInfoHolder
import renderer.FrameRenderedCallback
import java.nio.ByteBuffer

/** A media codec as the player drives it. */
interface MediaCodecAdapter {
    fun getOutputFormat(): MediaFormat
    fun getInputBuffer(index: Int): ByteBuffer?
    fun getOutputBuffer(index: Int): ByteBuffer?
    fun dequeueInputBufferIndex(): Int
    fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo): Int
    fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long)
    /**
     * Encrypted input takes its crypto details from CryptoInfoHolder, with flags after the time,
     * unlike queueInputBuffer.
     */
    fun queueSecureInputBuffer(index: Int, cryptoInfo: CryptoInfoHolder, presentationTimeUs: Long, flags: Int)
    /**
     * An output buffer goes back either with a render time or discarded.
     */
    fun releaseOutputBuffer(index: Int, renderTimeNs: Long)
    fun discardOutputBuffer(index: Int)
    fun setOnFrameRenderedListener(listener: FrameRenderedCallback, handler: Handler)
    fun setOutputSurface(surface: Surface)
    fun detachOutputSurface()
    fun setParameters(bundle: Bundle)
    fun setVideoScalingMode(scalingMode: Int)
    fun flush()
    fun release()
}
