package codec

import android.media.MediaCodec
import renderer.FrameRenderedCallback

/** Passes the codec's frame-rendered events on to [listener], naming [adapter] as their codec. */
class FrameRenderedListenerWrapper(
    private val adapter: MediaCodecAdapter,
    private val listener: FrameRenderedCallback,
    @JvmField val kind: Int,
) : MediaCodec.OnFrameRenderedListener {
    override fun onFrameRendered(codec: MediaCodec, presentationTimeUs: Long, nanoTime: Long) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime)
    }
}
