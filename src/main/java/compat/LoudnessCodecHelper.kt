package compat

import android.media.LoudnessCodecController
import android.media.MediaCodec

/** The codecs registered with the platform's loudness controller (SDK 35 and later). */
class LoudnessCodecHelper {
    @JvmField
    var controller: LoudnessCodecController? = null

    @JvmField
    val registeredCodecs: HashSet<MediaCodec> = HashSet()

    fun unregister(codec: MediaCodec) {
        if (registeredCodecs.remove(codec)) {
            controller?.removeMediaCodec(codec)
        }
    }
}
